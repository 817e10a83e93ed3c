package com.syverix.icons._28

/**
 * Holds no members; the 28 dp layout icons attach to it as extension properties.
 */
public object Layout28
