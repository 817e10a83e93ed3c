/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal object ContentVinClickNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
