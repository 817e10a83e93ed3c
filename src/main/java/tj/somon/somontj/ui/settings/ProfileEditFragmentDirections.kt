/*
 * Supplies the profile edit screen's argument-free navigation actions, built from resource ids:
 * after saving, to choose a location, and to add a new phone.
 */
package tj.somon.somontj.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.syverix.jacars.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class ProfileEditFragmentDirections private constructor() {
  companion object {
    fun actionSaved(): NavDirections = ActionOnlyNavDirections(R.id.actionSaved)

    fun actionChooseLocation(): NavDirections = ActionOnlyNavDirections(R.id.actionChooseLocation)

    fun actionAddNewPhone(): NavDirections = ActionOnlyNavDirections(R.id.actionAddNewPhone)
    
  }
}
