/*
 * Rebuilds the argument holder from a Bundle, which needs one entry under the key "args". A
 * missing key, a null value and a type that is neither Parcelable nor Serializable each throw a
 * different exception. The type check runs on the class before the value is read.
 */
package com.syverix.home_evaluation.feature_state.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class HomeEvaluationFeatureStateFragmentArgs(val args: HomeEvaluationScreenArgs.Features) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationFeatureStateFragmentArgs {
            // The class loader must be set before reading, so that parcelled values can be rebuilt
            // with this module's classes.
            bundle.classLoader =
                HomeEvaluationFeatureStateFragmentArgs::class.java.classLoader
            val __args:com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs.Features?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Features::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Features::class.java)) {
                    // A stored value of another type throws ClassCastException here, while null
                    // passes to the check below.
                    __args = bundle.get("args") as HomeEvaluationScreenArgs.Features?
                } else {
                    throw UnsupportedOperationException(HomeEvaluationScreenArgs.Features::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This covers an absent key, which is reported apart from a key holding null.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return HomeEvaluationFeatureStateFragmentArgs(__args)
        }
    }
}
