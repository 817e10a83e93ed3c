/*
 * Describes a bullet-list view item made of plain text lines that can be written to an Android
 * Parcel and rebuilt from it. writeToParcel and Creator.createFromParcel share one fixed field
 * order: view type name, key, valueKey, then the text list. Changing either side without the other
 * misaligns every read after that point.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemBulletList(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val texts: List<String> = emptyList()
) : DomainModel, ViewTypeItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        // An empty list is written as an empty list, so it reads back as an empty list rather than
        // null.
        dest.writeStringList(texts)
    }

    class Creator : Parcelable.Creator<ItemBulletList> {
        override fun createFromParcel(parcel: Parcel): ItemBulletList {
            // Fields are read in the order they were written; ViewType.valueOf throws if the
            // stored name matches no constant, and each !! throws when a null string was read.
            return ItemBulletList(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ItemBulletList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemBulletList> = Creator()
    }
}
