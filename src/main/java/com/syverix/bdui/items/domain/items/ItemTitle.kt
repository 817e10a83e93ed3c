/*
 * Carries a title row's data through an Android Parcel by writing four strings in a fixed order,
 * which the private constructor reads back in the same order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemTitle(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val title: String

) : DomainModel, ViewTypeItem {

    /**
     * Each read uses !!, so a null string in the Parcel throws.
     */
    private constructor(parcel: Parcel) : this(
        ViewType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewType.name)
        parcel.writeString(key)
        parcel.writeString(valueKey)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemTitle> {
        override fun createFromParcel(parcel: Parcel): ItemTitle {
            return ItemTitle(parcel)
        }

        override fun newArray(size: Int): Array<ItemTitle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTitle> = Creator()
    }
}
