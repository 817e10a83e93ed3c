/*
 * Declares an empty object that the basic 32-unit icon properties extend as a namespace.
 */
package com.syverix.icons._32

public object Basic32
