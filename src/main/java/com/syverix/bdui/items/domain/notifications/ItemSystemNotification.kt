/*
 * Carries a notification row's view type, key, button text, title and description through a
 * Parcel. CREATOR reads the six strings back in exactly the order writeToParcel wrote them. key
 * defaults to a fresh random UUID string. Because equality covers key, two instances built without
 * one almost surely differ even when all other fields match.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemSystemNotification(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    val buttonText: String,
    val title: String,
    val description: String,
    override val valueKey: String = "",
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int = 0

    /**
     * The key is written out, so a round trip keeps the same key instead of generating a new UUID.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // ViewType is stored by name, and valueOf on read throws IllegalArgumentException for
            // an unknown name.
            writeString(viewType.name)
            writeString(key)
            writeString(buttonText)
            writeString(title)
            writeString(description)
            writeString(valueKey)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSystemNotification> = object : Parcelable.Creator<ItemSystemNotification> {

            override fun createFromParcel(parcel: Parcel): ItemSystemNotification {
                parcel.run {
                    // Every read uses !!, so a parcel holding null in any slot throws
                    // NullPointerException. valueKey is read even when it held the default "".
                    return ItemSystemNotification(
                        viewType = ViewType.valueOf(readString()!!),
                        key = readString()!!,
                        buttonText = readString()!!,
                        title = readString()!!,
                        description = readString()!!,
                        valueKey = readString()!!,
                    )
                }
            }

            override fun newArray(size: Int): Array<ItemSystemNotification?> = arrayOfNulls(size)
        }
    }
}
