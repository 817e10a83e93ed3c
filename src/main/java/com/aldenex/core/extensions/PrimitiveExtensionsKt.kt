/*
 * Null-fallback helpers for nullable primitives, plus a string normaliser that treats all-zero
 * text as absent.
 */
package com.aldenex.core.extensions

@Suppress("NOTHING_TO_INLINE")
inline fun Boolean?.orDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue

@Suppress("NOTHING_TO_INLINE")
inline fun Int?.orDefault(defaultValue: Int = 0): Int = this ?: defaultValue

@Suppress("NOTHING_TO_INLINE")
inline fun Long?.orDefault(defaultValue: Long = 0): Long = this ?: defaultValue

@Suppress("NOTHING_TO_INLINE")
inline fun Float?.orDefault(defaultValue: Float = 0f): Float = this ?: defaultValue

@Suppress("NOTHING_TO_INLINE")
inline fun Double?.orDefault(defaultValue: Double = 0.0): Double = this ?: defaultValue

/**
 * Null input stays null; text made only of '0' characters, such as "000", becomes null, while
 * "0100" is returned unchanged.
 */
fun String?.normalizeZeroString(): String? {
    return this?.let {
        it.all { ch -> ch == '0' }.let { allZero ->
            if (allZero) {
                null
            } else
                this
        }
    }
}
