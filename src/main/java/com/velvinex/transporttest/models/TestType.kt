/*
 * Identifiers for DNS test kinds, each with a fixed integer id.
 */
package com.velvinex.transporttest.models

import kotlin.jvm.JvmField

enum class TestType(@JvmField val id: Int) {
    DNS_TEST_OF_SERVICE_HOST(2),
    DNS_TEST_OF_REFERENCE_HOST(4)
}
