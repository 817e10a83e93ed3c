/*
 * Builds the NavDirections for the actionQuestionToFeature navigation action, carrying a
 * HomeEvaluationScreenArgs.Features value in the argument bundle under the key "args". The
 * constructor is private, so instances come only from the companion's factory.
 */
package tj.somon.somontj

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs.Features
import java.io.Serializable
import net.syverix.jacars.R

class NavGraphDirections private constructor() {
    private data class ActionQuestionToFeature(
        val args: HomeEvaluationScreenArgs.Features
    ) : NavDirections {
        override val actionId: Int = R.id.actionQuestionToFeature

        /**
         * A new Bundle is built on each read. The check is made on the Features class, not the
         * instance: Parcelable is tried first, then Serializable, otherwise it throws.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(Features::class.java)
                    -> {
                        putParcelable("args", this@ActionQuestionToFeature.args as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(Features::class.java)
                    -> {
                        putSerializable("args",
                            this@ActionQuestionToFeature.args as Serializable
                        )
                    }
                    else -> throw UnsupportedOperationException(Features::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                            )
                }
            }
    }

    companion object {
        fun actionQuestionToFeature(args: Features): NavDirections =
            ActionQuestionToFeature(args)
    }
}
