/*
 * Represents one step returned by the evaluation flow: the lead UUID, a url, the progress State
 * and the FeatureContext of features to choose from. equals and hashCode cover all four fields.
 * writeToParcel writes the two strings and then delegates to State and FeatureContext.
 * createFromParcel reads them back in the same order through the matching creators.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * url is private, so outside code reaches it only through equality, toString and parceling.
 */
class HomeEvaluationQuestion(
    val leadUuid: String,
    private val url: String,
    val state: State,
    val context: FeatureContext,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEvaluationQuestion) return false

        if (leadUuid != other.leadUuid) return false
        if (url != other.url) return false
        if (state != other.state) return false
        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leadUuid.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationQuestion(leadUuid=$leadUuid, url=$url, state=$state, context=$context)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leadUuid)
        dest.writeString(url)
        // The nested objects write into the same parcel right after the two strings, so reordering
        // these calls would misalign every later read.
        state.writeToParcel(dest, flags)
        context.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeEvaluationQuestion> {
        /**
         * The !! calls throw if either string slot reads as null, and the nested creators must run
         * after both strings.
         */
        override fun createFromParcel(parcel: Parcel): HomeEvaluationQuestion {
            return HomeEvaluationQuestion(
                leadUuid = parcel.readString()!!,
                url = parcel.readString()!!,
                state = State.createFromParcel(parcel),
                context = FeatureContext.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HomeEvaluationQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
