package com.velvinex.transporttest.models

/**
 * Which kind of session a transport measurement belongs to. Only API sessions run transport tests.
 */
enum class TransportTestType(val id: Byte) {
    API_TEST(4)
}
