/*
 * Holds a titled group of similar deals and parcels it as the title, then a count, then each deal
 * in turn. Equality and hashing use the title and the deal list, which compares each deal by its
 * own equals.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class RealEstateSimilarDealCard(
    val title: String,
    val items: List<RealEstateSimilarDeal>
) : DomainModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealEstateSimilarDealCard) return false

        if (title != other.title) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealEstateSimilarDealCard(title=$title, items=$items)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count written before the items tells the reader how many deals to rebuild; each deal
     * then writes its own fields in order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RealEstateSimilarDealCard> {
        override fun createFromParcel(parcel: Parcel): RealEstateSimilarDealCard {
            // List(size) calls the lambda once per index, in order, so with 3 items the
            // RealEstateSimilarDeal creator runs three times on the parcel, each call starting
            // where the previous one stopped.
            return RealEstateSimilarDealCard(
                title = parcel.readString()!!,
                items = List(
                    size = parcel.readInt()
                ) { RealEstateSimilarDeal.createFromParcel(parcel) }
            )
        }

        /**
         * Gives Android an empty array of the requested size when it unparcels arrays of cards.
         */
        override fun newArray(size: Int): Array<RealEstateSimilarDealCard?> {
            return arrayOfNulls(size)
        }
    }
}
