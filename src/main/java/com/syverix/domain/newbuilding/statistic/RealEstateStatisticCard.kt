/*
 * Groups a titled list of statistics blocks into one card. It is parcelled as the title, a block
 * count, and then each block in order through RealEstateStatisticBlock's own parcel methods.
 * createFromParcel reverses this and reads exactly as many blocks as the count says. Equality and
 * hashing cover the title and the block list.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class RealEstateStatisticCard(
    val title: String,
    val items: List<RealEstateStatisticBlock>,
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        // The count is needed because the blocks are written back to back. A card with no items
        // writes 0 and reads back as an empty list.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RealEstateStatisticCard) return false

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
        return "RealEstateStatisticCard(" +
                "title=$title, " +
                "items=$items" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticCard> {
        override fun createFromParcel(parcel: Parcel): RealEstateStatisticCard {
            val title = parcel.readString()!!

            // Each block consumes its own share of the parcel, so the loop must run exactly the
            // stored count of times.
            val statisticBlocksCount = parcel.readInt()
            val statisticBlocks = mutableListOf<RealEstateStatisticBlock>()
            for (i in 0 until statisticBlocksCount) {
                statisticBlocks.add(RealEstateStatisticBlock.CREATOR.createFromParcel(parcel))
            }

            return RealEstateStatisticCard(
                title = title,
                items = statisticBlocks
            )
        }

        override fun newArray(size: Int): Array<RealEstateStatisticCard?> {
            return arrayOfNulls(size)
        }


    }
}
