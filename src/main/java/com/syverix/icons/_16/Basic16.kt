package com.syverix.icons._16

/**
 * Holds no members; the basic 16 dp icons attach to it as extension properties.
 */
public object Basic16
