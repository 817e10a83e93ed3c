/*
 * Namespace objects; string resource accessors attach to Res.string as extension properties.
 */
package com.syverix.inappwebview.ui.resources

object Res {

  object string
}
