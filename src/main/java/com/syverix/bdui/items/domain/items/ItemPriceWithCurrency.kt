/*
 * Sends a price-with-currency form item through an Android Parcel and rebuilds it. writeToParcel
 * writes each constructor field in order, and the CREATOR companion's createFromParcel reads them
 * back in the same order straight into the constructor. Any added, removed or reordered field must
 * change both sides together, or every later read takes the wrong slot.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

/**
 * error is the one mutable field; as a constructor property it is part of equals, hashCode and
 * copy, so setting it changes how instances compare.
 */
data class ItemPriceWithCurrency(
    override val viewType: ViewType = ViewType.PRICE_WITH_CURRENCY,
    override val key: String,
    val currencyId: String,
    val currencyKey: String,
    val placeholder: String,
    override val valueKey: String,
    override var error: String? = null,
    val value: String,
    private val required: Boolean,
    val isFocusedByDefault: Boolean,
    val formatter: InputFormatter,
    val dialogInfo: DialogInfo,
    val attributes: List<PriceAttribute>
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes out by constant name, and createFromParcel restores it with valueOf, which
        // throws for a name that matches no ViewType constant.
        parcel.writeString(viewType.name)
        parcel.writeString(key)
        parcel.writeString(currencyId)
        parcel.writeString(currencyKey)
        parcel.writeString(placeholder)
        parcel.writeString(valueKey)
        // error is the one string that may be null, so its read has no !!, while the other strings
        // throw on null when read back.
        parcel.writeString(error)
        parcel.writeString(value)
        // Booleans go out as ints: compareTo(false) gives 1 for true and 0 for false, and the
        // reader turns any nonzero value into true.
        parcel.writeInt(required.compareTo(false))
        parcel.writeInt(isFocusedByDefault.compareTo(false))
        // Nested objects write inline into the same parcel, so their layouts must match what
        // InputFormatter.createFromParcel and the DialogInfo creator read next.
        formatter.writeToParcel(parcel, flags)
        dialogInfo.writeToParcel(parcel, flags)
        parcel.writeInt(attributes.size)
        for (attribute in attributes) {
            attribute.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemPriceWithCurrency> {
        override fun createFromParcel(parcel: Parcel): ItemPriceWithCurrency {
            return ItemPriceWithCurrency(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                InputFormatter.createFromParcel(parcel),
                parcelableCreator<DialogInfo>().createFromParcel(parcel),
                mutableListOf<PriceAttribute>().apply {
                    // Reads the count written before the attributes and parses that many, so a
                    // count of 0 leaves the list empty.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<PriceAttribute>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ItemPriceWithCurrency?> {
            return arrayOfNulls(size)
        }

    }
}
