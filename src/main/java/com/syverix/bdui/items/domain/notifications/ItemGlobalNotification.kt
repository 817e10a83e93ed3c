/*
 * Carries a notification row's view type, key, type string, title and enabled flag through a
 * Parcel. CREATOR rebuilds it by reading fields in exactly the order writeToParcel wrote them. key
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

data class ItemGlobalNotification(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    val notificationType: String,
    val title: String,
    val enable: Boolean,
    override val valueKey: String = "",
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int = 0

    /**
     * The key is written out, so a round trip keeps the same key instead of drawing a new UUID.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(viewType.name)
            writeString(key)
            writeString(notificationType)
            writeString(title)
            // enable travels as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (enable) 1 else 0)
            writeString(valueKey)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemGlobalNotification> = object : Parcelable.Creator<ItemGlobalNotification> {

            override fun createFromParcel(parcel: Parcel): ItemGlobalNotification {
                parcel.run {
                    // Every string read uses !!, so a null slot throws NullPointerException.
                    // valueKey defaults to "" but is still written and read explicitly.
                    return ItemGlobalNotification(
                        viewType = ViewType.valueOf(readString()!!),
                        key = readString()!!,
                        notificationType = readString()!!,
                        title = readString()!!,
                        enable = readInt() != 0,
                        valueKey = readString()!!,
                    )
                }
            }

            override fun newArray(size: Int): Array<ItemGlobalNotification?> = arrayOfNulls(size)
        }
    }
}
