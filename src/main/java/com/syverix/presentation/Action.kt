/*
 * Sealed set of actions AppViewModel sends; holds one object, OpenEmongoliaAuth.
 */
package com.syverix.presentation

sealed class Action {
    object OpenEmongoliaAuth : Action()
}
