/*
 * Marks a type that exposes an ActionManager, so the provideAction and send extensions apply.
 */
package com.syverix.core

interface WithActionManager<Action> {
    val actionM: ActionManager<Action>
}
