/*
 * Exposes two PrefManager flags: whether the user is signed in and whether paid services are
 * enabled.
 */
package tj.somon.somontj.model.interactor.menu

import javax.inject.Inject

import tj.somon.somontj.model.system.PrefManager

class MenuInteractor @Inject constructor(private val pref: PrefManager) {

  fun signInToSession(): Boolean {
    return pref.isSingIn
  }

  fun paidServiceEnabled(): Boolean {
    return pref.isPaidServiceEnabled()
  }
}
