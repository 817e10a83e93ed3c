/*
 * Holds the single required navigation argument and rebuilds it from a Bundle. fromBundle checks
 * that the key is present, that its type is Parcelable or Serializable, and that the value is
 * non-null, and throws if any check fails.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import java.io.Serializable

data class HomeEvaluationUserInfoStateFragmentArgs(
    val args : HomeEvaluationScreenArgs.UserInfo
) : NavArgs
{
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationUserInfoStateFragmentArgs {
            // Uses this class's class loader so that custom argument types stored in the bundle
            // can be read back.
            bundle.classLoader = HomeEvaluationUserInfoStateFragmentArgs::class.java.classLoader
            val __args : HomeEvaluationScreenArgs.UserInfo?
            if (bundle.containsKey("args")) {
                // This check looks only at the class, not the value: if UserInfo is neither
                // Parcelable nor Serializable, UnsupportedOperationException is thrown even though
                // the key exists.
                if (Parcelable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.UserInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.UserInfo::class.java)) {
                    __args = bundle.get("args") as HomeEvaluationScreenArgs.UserInfo?
                    if (__args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(HomeEvaluationScreenArgs.UserInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return HomeEvaluationUserInfoStateFragmentArgs(__args)
        }
    }
}
