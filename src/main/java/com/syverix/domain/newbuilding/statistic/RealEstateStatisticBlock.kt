/*
 * Models one statistics block, made of a block type, heading text, lists of statistics and charts
 * and an optional table, and carries it across Android Parcels. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order. Each list is
 * written as a size followed by its elements, and each element uses its own parcel methods. The
 * table is written as a presence flag followed by its content. equals, hashCode and toString cover
 * all six fields.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class RealEstateStatisticBlock(
    val type: StatisticBlockType,
    val title: String,
    val description: String,
    val statistics: List<RealEstateBaseStatistic>,
    val charts: List<RealEstateChart>,
    val table: RealEstateStatisticTable?,
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format: type name, title, description, statistics, charts, table.
     * createFromParcel must read in exactly this sequence, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(description)

        // The elements follow one another with no separator, so the size prefix tells the reader
        // how many to take. An empty list writes only 0.
        dest.writeInt(statistics.size)
        statistics.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(charts.size)
        charts.forEach { it.writeToParcel(dest, flags) }

        // A nullable table is marked by an int flag: 0 means absent, and 1 means its fields
        // follow.
        if (table == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            table.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RealEstateStatisticBlock) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (statistics != other.statistics) return false
        if (charts != other.charts) return false
        if (table != other.table) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the multiplier 31, so equal blocks get equal hashes. A
     * null table adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + statistics.hashCode()
        result = 31 * result + charts.hashCode()
        result = 31 * result + (table?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RealEstateStatisticBlock(" +
                "type=$type, " +
                "title=$title, " +
                "description=$description, " +
                "statistics=$statistics, " +
                "charts=$charts, " +
                "table=$table" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticBlock> {
        override fun createFromParcel(parcel: Parcel): RealEstateStatisticBlock {
            // Reads the constant name written by type.name, not the lowercase key that
            // StatisticBlockType.getType matches. An unknown name makes valueOf throw.
            val type = StatisticBlockType.valueOf(parcel.readString()!!)
            val title = parcel.readString()!!
            val description = parcel.readString()!!

            val statistictCount = parcel.readInt()
            val statistics = mutableListOf<RealEstateBaseStatistic>()
            for (i in 0 until statistictCount) {
                statistics += RealEstateBaseStatistic.CREATOR.createFromParcel(parcel)
            }

            val chartCount = parcel.readInt()
            val charts = mutableListOf<RealEstateChart>()
            for (i in 0 until chartCount) {
                charts += RealEstateChart.CREATOR.createFromParcel(parcel)
            }

            // Any nonzero value counts as present, which accepts the 1 written above.
            val hasTable = parcel.readInt() != 0
            val table = if (hasTable) {
                RealEstateStatisticTable.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return RealEstateStatisticBlock(
                type = type,
                title = title,
                description = description,
                statistics = statistics,
                charts = charts,
                table = table
            )
        }

        override fun newArray(size: Int): Array<RealEstateStatisticBlock?> {
            return arrayOfNulls(size)
        }

    }

}
