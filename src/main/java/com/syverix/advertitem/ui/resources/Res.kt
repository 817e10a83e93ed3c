/*
 * Empty namespace objects that the drawable and string resource extensions hang off, so resources
 * read as Res.drawable.x and Res.string.y.
 */
package com.syverix.advertitem.ui.resources

public object Res {
  public object drawable

  public object string
}
