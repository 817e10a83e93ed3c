/*
 * Holds a step position (step out of stepsCount, a step title, and current and next state strings)
 * and parcels it. createFromParcel reads by position, so its argument order must match the write
 * order in writeToParcel: string, string, int, int, string.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class State(
    private val state: String,
    val nextState: String,
    val stepsCount: Int,
    val step: Int,
    val stepTitle: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            return State(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // state is private but is still written, so it survives the parcel round trip.
            writeString(state)
            writeString(nextState)
            writeInt(stepsCount)
            writeInt(step)
            writeString(stepTitle)
        }
    }
}
