package com.velvinex.transporttest

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * All transport tests run on these few threads, so they never compete with the app's own network
 * calls for more than three connections at a time.
 */
val transportExecutor: ExecutorService = Executors.newFixedThreadPool(3)

private val IPV4_REGEX =
    Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
private val HOSTNAME_REGEX =
    Regex("^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*\\.?$")

/**
 * True for an IPv4 literal such as "8.8.8.8".
 */
fun isValidIP(host: String): Boolean = IPV4_REGEX.matches(host)

/**
 * True for a host name such as "example.org" or an IPv4 literal, which also has that form.
 */
fun isValidHostname(host: String): Boolean = HOSTNAME_REGEX.matches(host)

/**
 * The low 16 bits of value, high byte first: 0x1234 gives [0x12, 0x34].
 */
fun integerToTwoBytes(value: Int): ByteArray =
    byteArrayOf((value shr 8 and 0xFF).toByte(), (value and 0xFF).toByte())
