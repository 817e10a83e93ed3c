/*
 * Rebuilds this screen's arguments from a Bundle, which must hold a non-null
 * HomeEvaluationScreenArgs.Question under the key "args". Each failure case throws instead of
 * returning partial arguments.
 */
package com.syverix.home_evaluation.question_state.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import java.io.Serializable

data class HomeEvaluationQuestionStateFragmentArgs(
    val args: HomeEvaluationScreenArgs.Question
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeEvaluationQuestionStateFragmentArgs {
            // Setting the class loader lets the stored Question object be resolved when it is read
            // back from the bundle.
            bundle.classLoader = HomeEvaluationQuestionStateFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("args")) {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException if Question is neither Parcelable nor
            // Serializable, because the bundle could not have carried it.
            if (!Parcelable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Question::class.java) &&
                !Serializable::class.java.isAssignableFrom(HomeEvaluationScreenArgs.Question::class.java)
            ) {
                throw UnsupportedOperationException(HomeEvaluationScreenArgs.Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key already failed above. A key that is present but holds null fails here
            // with IllegalArgumentException.
            val args = bundle.get("args") as HomeEvaluationScreenArgs.Question?
                ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            return HomeEvaluationQuestionStateFragmentArgs(args)
        }
    }
}
