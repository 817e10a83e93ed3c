/*
 * Declares an empty object that the 32-unit arrow and action icon properties extend as a
 * namespace.
 */
package com.syverix.icons._32

public object ArrowsAndActions32
