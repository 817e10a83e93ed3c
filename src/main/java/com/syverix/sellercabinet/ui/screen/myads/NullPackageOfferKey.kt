/*
 * A function object that returns null for any input, including null.
 */
package com.syverix.sellercabinet.ui.screen.myads

private object NullPackageOfferKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
