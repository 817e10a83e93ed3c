/*
 * Immutable listing filter that can be passed through an Android Parcel. It holds optional price
 * bounds, search text, sorting, a multimap of query values per key, and a location filter table. A
 * Parcel carries no field names, so writeToParcel and CREATOR must handle the six fields in the
 * same order with matching methods.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.common.collect.HashMultimap
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.DomainModel
import java.math.BigDecimal

data class ListingFilter(
    val minPrice: BigDecimal? = null,
    val maxPrice: BigDecimal? = null,
    val searchString: String? = null,
    val sorting: String? = null,
    val query: HashMultimap<String, String> = HashMultimap.create(),
    val locationFilter: LocationFilterTable = LocationFilterTable()
) : DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingFilter> = object : Parcelable.Creator<ListingFilter> {
            // The price bounds and the query multimap come back through Java serialization. The
            // location table is read with this class's class loader, and !! requires it to be
            // present.
            override fun createFromParcel(parcel: Parcel) = ListingFilter(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as HashMultimap<String, String>,
                parcel.readParcelable<LocationFilterTable>(ListingFilter::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ListingFilter?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(minPrice)
        dest.writeSerializable(maxPrice)
        dest.writeString(searchString)
        dest.writeString(sorting)
        dest.writeSerializable(query)
        dest.writeParcelable(locationFilter, flags)
    }

    override fun describeContents() = 0
}
