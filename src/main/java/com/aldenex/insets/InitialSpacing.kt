package com.aldenex.insets

/** A view's padding as it was before any inset was added (left, top, right, bottom). */
data class InitialPadding(val l: Int, val t: Int, val r: Int, val b: Int)

/** A view's margins as they were before any inset was added (left, top, right, bottom). */
data class InitialMargin(val l: Int, val t: Int, val r: Int, val b: Int)
