/*
 * Declares an empty object that the common icon properties extend as a namespace.
 */
package com.syverix.icons.common

public object Common
