/*
 * A shared callback that accepts a String and ignores it.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal object ContentStringNoOpAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
