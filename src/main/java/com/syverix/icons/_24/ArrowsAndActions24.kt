/*
 * Empty singleton that the arrow and action icons extend with properties.
 */
package com.syverix.icons._24

public object ArrowsAndActions24
