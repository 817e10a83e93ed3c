/*
 * Describes a subtitle row with one text, a caller-chosen viewType and a key that defaults to a
 * random UUID. It is written into a Parcel as four strings and rebuilt from them in the same
 * sequence, so the key survives the round trip.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemSubtitle(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val subtitle: String
) : DomainModel, ViewTypeItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemSubtitle> {
            override fun createFromParcel(parcel: Parcel): ItemSubtitle {
                // The field order here (viewType name, key, valueKey, subtitle) differs from
                // ItemShimmer's. It must stay in step with writeToParcel below.
                return ItemSubtitle(
                    viewType = ViewType.valueOf(parcel.readString()!!),
                    key = parcel.readString()!!,
                    valueKey = parcel.readString()!!,
                    subtitle = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out ItemSubtitle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(subtitle)
    }
}
