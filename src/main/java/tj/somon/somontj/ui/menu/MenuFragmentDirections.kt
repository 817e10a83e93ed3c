/*
 * Builds the NavDirections for each action that leaves the menu screen, ready to pass to
 * NavController.navigate. Every action except the home-evaluation report carries no arguments and
 * is an ActionOnlyNavDirections holding just its action id. The report action wraps an optional
 * ScreenInfo in a private data class, which writes it into the argument Bundle.
 */
package tj.somon.somontj.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import net.syverix.jacars.R
import java.io.Serializable

class MenuFragmentDirections private constructor() {
  /**
   * As a data class, two report directions with equal args compare equal.
   */
  private data class ActionHomeEvaluationReport(
    val args: HomeEvaluationFlowFragment.ScreenInfo? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionHomeEvaluationReport

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Picks putParcelable or putSerializable by checking at runtime which interface ScreenInfo
        // implements; if it implements neither, the bundle stays empty. A null args is still
        // stored under the "args" key.
        if (Parcelable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java)) {
          result.putParcelable("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeEvaluationFlowFragment.ScreenInfo::class.java)) {
          result.putSerializable("args", this.args as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionCabinet(): NavDirections = ActionOnlyNavDirections(R.id.actionCabinet)

    fun actionHomeEvaluationReport(args: HomeEvaluationFlowFragment.ScreenInfo?): NavDirections =
        ActionHomeEvaluationReport(args)

    fun actionProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionProfile)

    fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionSettings)

    fun actionPayments(): NavDirections = ActionOnlyNavDirections(R.id.actionPayments)

    fun actionAbout(): NavDirections = ActionOnlyNavDirections(R.id.actionAbout)

    fun actionMyPackages(): NavDirections = ActionOnlyNavDirections(R.id.actionMyPackages)

    fun actionDesignSystem(): NavDirections = ActionOnlyNavDirections(R.id.actionDesignSystem)
  }
}
