/*
 * Rebuilds a navigation argument holder from a Bundle. It requires a non-null Report under the
 * "args" key and throws when the key is missing, the value is null or the type cannot travel in a
 * Bundle.
 */
package com.syverix.home_evaluation.report.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class HomeEvaluationReportFragmentArgs(val args: HomeEvaluationScreenArgs.Report) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationReportFragmentArgs {
            // Set first so the bundle can unmarshal the app's Report class when it is read below.
            bundle.classLoader = HomeEvaluationReportFragmentArgs::class.java.classLoader
            if(!bundle.containsKey("args"))
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            // Checked before reading, so a Report that is neither Parcelable nor Serializable
            // throws without touching the bundle.
            if(Parcelable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Report::class.java) || Serializable::class.java.isAssignableFrom(
                    HomeEvaluationScreenArgs.Report::class.java)) {
                // A key present but mapped to null passes the containsKey check and ends in the
                // null branch.
                val args : HomeEvaluationScreenArgs.Report? = bundle.get("args") as HomeEvaluationScreenArgs.Report?
                if(args != null) {
                    return HomeEvaluationReportFragmentArgs(args)
                } else {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException("${HomeEvaluationScreenArgs.Report::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
