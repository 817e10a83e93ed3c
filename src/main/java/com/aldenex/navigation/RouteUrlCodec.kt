package com.aldenex.navigation

import kotlin.PublishedApi

/*
 * Minimal URI percent coder (RFC 3986 unreserved:
 * `A-Z a-z 0-9 - . _ ~` pass through; everything else is `%XX` over the UTF-8 bytes).
 */

@PublishedApi
internal fun urlEncode(value: String): String {
    val bytes = value.encodeToByteArray()
    val out = StringBuilder(bytes.size)
    for (b in bytes) {
        // Masks the signed byte to 0..255; e.g. 'é' is the UTF-8 bytes C3 A9, which would
        // otherwise be negative and index HEX out of range.
        val byte = b.toInt() and 0xFF
        if (isUnreserved(byte)) {
            out.append(byte.toChar())
        } else {
            out.append('%')
            // High nibble first, then low: byte 0xC3 becomes "%C3".
            out.append(HEX[byte ushr 4])
            out.append(HEX[byte and 0x0F])
        }
    }
    return out.toString()
}

@PublishedApi
internal fun urlDecode(value: String): String {
    // Decoding is UTF-8 (see urlEncode); '+' is literal (an encoded '+' is %2B).
    val bytes = ByteArray(value.length * 4) // worst case: each UTF-16 unit -> 3 UTF-8 bytes
    var out = 0

    fun emit(byte: Int) {
        bytes[out++] = byte.toByte()
    }

    var i = 0
    while (i < value.length) {
        when (val char = value[i]) {
            '%' -> {
                // Two characters must follow '%'; a trailing "%" or "%4" fails here.
                require(i + 2 < value.length) { "Truncated percent escape at $i in '$value'" }
                // hexDigit accepts either case, so "%c3" and "%C3" both give 0xC3; any other
                // character throws.
                emit((hexDigit(value[i + 1]) shl 4) or hexDigit(value[i + 2]))
                i += 3
            }
            else -> {
                // Non-escaped chars are written as the UTF-8 bytes of their UTF-16 unit;
                // invalid sequences become U+FFFD when decoded.
                when {
                    char.code <= 0x7F -> emit(char.code)
                    char.code <= 0x7FF -> {
                        emit(0xC0 or (char.code ushr 6))
                        emit(0x80 or (char.code and 0x3F))
                    }
                    else -> {
                        // Three-byte form; e.g. '€' (U+20AC) becomes E2 82 AC.
                        emit(0xE0 or (char.code ushr 12))
                        emit(0x80 or ((char.code ushr 6) and 0x3F))
                        emit(0x80 or (char.code and 0x3F))
                    }
                }
                i++
            }
        }
    }
    // Only the first out bytes were written; the rest of the buffer is ignored.
    return bytes.decodeToString(0, out)
}

private fun hexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'A'..'F' -> c - 'A' + 10
    in 'a'..'f' -> c - 'a' + 10
    else -> throw IllegalArgumentException("Not a hex digit: '$c'")
}

/**
 * Every other byte, including '+', space and all non-ASCII bytes, is percent-escaped.
 */
private fun isUnreserved(c: Int): Boolean =
    c in 0x41..0x5A || c in 0x61..0x7A || c in 0x30..0x39 || // A-Z a-z 0-9
        c == 0x2D || c == 0x2E || c == 0x5F || c == 0x7E // - . _ ~

private val HEX = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
