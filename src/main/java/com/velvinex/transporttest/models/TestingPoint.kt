package com.velvinex.transporttest.models

import kotlin.jvm.JvmField

/**
 * Positive ids are distinct powers of two. REFERENCE_DNS uses -1 to stay apart from them.
 */
enum class TestingPoint(@JvmField val id: Int) {
    DNS_TEST(1),
    PING_TEST_OF_SERVICE_HOST(2),
    PING_TEST_OF_REFERENCE_HOST(4),
    //  make sure this number is unique and not conflicts with
    //  PING_TEST_OF_SERVICE_HOST and PING_TEST_OF_REFERENCE_HOST
    REFERENCE_DNS(-1),
    BANDWIDTH(8)
}
