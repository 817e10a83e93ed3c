package com.syverix.icons._24

/**
 * Holds no members; the 24 dp outline icons attach to it as extension properties.
 */
public object Outline24
