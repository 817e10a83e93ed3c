/*
 * Wraps an optional ScreenInfo read from the "args" key of a navigation bundle. fromBundle is the
 * only way in from a bundle, and HomeEvaluationFlowFragment reads it through navArgs.
 */
package com.syverix.home_evaluation.flow.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class HomeEvaluationFlowFragmentArgs(
    val args: HomeEvaluationFlowFragment.ScreenInfo? = null
) : NavArgs {

    /**
     * Equality and hash depend only on args, so two holders with equal ScreenInfo values match.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is HomeEvaluationFlowFragmentArgs) return false
        if (this.args != `object`.args) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // With one field, this reduces to args' own hash, or 0 when it is null.
        result = 31 * result + (args?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeEvaluationFlowFragmentArgs(args=$args)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationFlowFragmentArgs {
            // Lets the bundle unmarshal the parcelled ScreenInfo with this module's classes.
            bundle.classLoader = HomeEvaluationFlowFragmentArgs::class.java.classLoader
            val __args : HomeEvaluationFlowFragment.ScreenInfo?
            if (bundle.containsKey("args")) {
                // The test is on the class, not the stored value, so it gives the same answer on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java)) {
                    // A key present with a null value gives null; a value of another type throws
                    // ClassCastException at this cast.
                    __args = bundle.get("args") as HomeEvaluationFlowFragment.ScreenInfo?
                } else {
                    throw UnsupportedOperationException(HomeEvaluationFlowFragment.ScreenInfo::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, and the fragment's args then falls back to its own
                // arguments.
                __args = null
            }
            return HomeEvaluationFlowFragmentArgs(__args)
        }
    }
}
