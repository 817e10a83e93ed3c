/*
 * Base for screen states; the isSingleAction flag is only stored here.
 */
package com.aldenex.base

open class BaseState(
    val isSingleAction: Boolean,
)
