/*
 * Rounds a Double by scaling and rounding to a whole number: 3.14159.round(2) gives 3.14.
 */
package com.velvinex.commontestlib

import kotlin.math.pow
import kotlin.math.roundToLong

fun Double.round(decimals: Int): Double {
    val multiplier = 10.0.pow(decimals.toDouble())
    return (this * multiplier).roundToLong() / multiplier
}
