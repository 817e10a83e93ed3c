/*
 * Empty objects serving as receivers; drawable accessors are extension properties on Res.drawable.
 */
package com.syverix.advertdetails.ui.resources

public object Res {
  public object drawable

  public object string
}
