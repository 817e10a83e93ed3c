/*
 * Maps API version strings to enum constants, with V1_0 as the fallback.
 */
package com.syverix.core.network

enum class EApiVersion(val code: String) {
    V1_0("v1.0"),
    V1_1("v1.1"),
    V1_2("v1.2"),
    V1_3("v1.3"),
    V1_4("v1.4"),
    V1_5("v1.5"),
    V1_6("v1.6");

    companion object {
        @JvmStatic
        fun of(value: String?): EApiVersion {
            // The match is exact and case-sensitive, so "v1.7", "V1.3" and null all return V1_0.
            return entries.firstOrNull { it.code == value } ?: V1_0
        }
    }
}
