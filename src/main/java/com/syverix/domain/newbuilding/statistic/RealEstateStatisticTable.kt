/*
 * Describes a table as column headings plus rows, and both default to empty. It is parcelled as
 * one string list for the headings, then a row count, then each row through
 * RealEstateStatisticRow. createFromParcel reads these back in the same order. Nothing here ties
 * the number of columns to the three fields of a row.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class RealEstateStatisticTable(
    val columns: List<String> = emptyList(),
    val rows: List<RealEstateStatisticRow> = emptyList(),
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList records its own length, so the columns need no separate count, unlike
        // the rows.
        dest.writeStringList(columns)

        dest.writeInt(rows.size)
        rows.forEach { it.writeToParcel(dest,flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RealEstateStatisticTable) return false

        if (columns != other.columns) return false
        if (rows != other.rows) return false

        return true
    }

    override fun hashCode(): Int {
        var result = columns.hashCode()
        result = 31 * result + rows.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealEstateStatisticTable(" +
                "columns=$columns, " +
                "rows=$rows" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticTable> {
        override fun createFromParcel(parcel: Parcel): RealEstateStatisticTable {
            // columns is never null when written, so !! can only fail on a parcel that
            // writeToParcel did not produce.
            val columns = parcel.createStringArrayList()!!

            // The rows follow the column list directly. A zero count yields an empty list.
            val rowCount = parcel.readInt()
            val rows = mutableListOf<RealEstateStatisticRow>()
            for(i in 0 until rowCount) {
                rows.add(RealEstateStatisticRow.CREATOR.createFromParcel(parcel))
            }

            return RealEstateStatisticTable(
                columns = columns,
                rows = rows
            )
        }

        override fun newArray(size: Int): Array<RealEstateStatisticTable?> {
            return arrayOfNulls(size)
        }

    }
}
