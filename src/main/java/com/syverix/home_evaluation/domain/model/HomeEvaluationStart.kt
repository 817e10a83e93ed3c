/*
 * Holds a lead id, a url, a State and a list of Answer, and moves them through an Android Parcel.
 * writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them back in
 * that same order. The nested State and each Answer are written and read by their own
 * writeToParcel and CREATOR, so both sides must change together.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomeEvaluationStart(
    val leadUuid: String,
    private val url: String,
    val state: State,
    val answers: List<Answer>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeEvaluationStart> {
        override fun createFromParcel(parcel: Parcel): HomeEvaluationStart {
            // The non-null assertion throws if this position in the parcel holds a null string.
            val leadUuid = parcel.readString()!!
            val url = parcel.readString()!!
            val state = State.CREATOR.createFromParcel(parcel)
            // Reads the count written before the answers; a size of 3, for example, makes the loop
            // read three Answer records in a row.
            val size = parcel.readInt()
            val answers = ArrayList<Answer>(size)
            for (i in 0 until size) {
                answers.add(Answer.CREATOR.createFromParcel(parcel))
            }
            return HomeEvaluationStart(
                leadUuid,
                url,
                state,
                answers,
            )
        }

        override fun newArray(size: Int): Array<HomeEvaluationStart?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(leadUuid)
            writeString(url)
            state.writeToParcel(dest, flags)
            // Size first, then each answer written in place
            writeInt(answers.size)
            for (answer in answers) {
                answer.writeToParcel(dest, flags)
            }
        }
    }
}
