/*
 * Returns wall-clock epoch milliseconds from the JVM system clock.
 */
package com.aldenex.compose

fun currentTimeMillis(): Long = System.currentTimeMillis()
