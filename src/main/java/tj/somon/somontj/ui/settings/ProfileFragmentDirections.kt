/*
 * Provides the profile screen's single argument-free navigation action, to its edit screen, by
 * resource id.
 */
package tj.somon.somontj.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionEdit(): NavDirections = ActionOnlyNavDirections(R.id.actionEdit)
    
  }
}
