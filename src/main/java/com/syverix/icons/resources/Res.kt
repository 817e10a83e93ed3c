/*
 * Declares the Res singleton and the nested drawable object that the icon properties extend.
 */
package com.syverix.icons.resources

public object Res {
  public object drawable
}
