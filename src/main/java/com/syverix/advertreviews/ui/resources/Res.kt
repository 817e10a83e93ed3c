/*
 * Namespace objects that the resource accessor extension properties attach to.
 */
package com.syverix.advertreviews.ui.resources

internal object Res {

    internal object string

}
