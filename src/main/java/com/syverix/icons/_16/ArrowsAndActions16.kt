package com.syverix.icons._16

/**
 * Holds no members; the 16 dp arrow and action icons attach to it as extension properties.
 */
public object ArrowsAndActions16
