/*
 * Wraps one Int ad category as a Parcelable so it can be passed between Android components;
 * writeToParcel stores it and CREATOR rebuilds it.
 */
package com.syverix.home_evaluation.analytics

import android.os.Parcel
import android.os.Parcelable

data class HomeEvaluationAnalyticsInfo(
    val adCategory: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adCategory)
    }

    companion object CREATOR : Parcelable.Creator<HomeEvaluationAnalyticsInfo> {
        override fun createFromParcel(parcel: Parcel): HomeEvaluationAnalyticsInfo {
            // Reads fields in the order writeToParcel wrote them, so adding a field means changing
            // both methods.
            return HomeEvaluationAnalyticsInfo(parcel.readInt())
        }

        override fun newArray(size: Int): Array<HomeEvaluationAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
