/*
 * Maps remote config strings to variants, with two predicates for the TEST and NEW_DESIGN cases.
 */
package com.syverix.featuretoggles

enum class PostHogRemoteConfigType(
    val type: String,
) {
    NEW_DESIGN(
        type = "new_design",
    ),
    TEST(
        type = "test",
    ),
    CONTROL(
        type = "control",
    ),
    ;

    fun isTest(): Boolean = this == TEST

    fun isNewDesign(): Boolean = this == NEW_DESIGN

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or unknown input such as "Test" yields
         * CONTROL.
         */
        fun getType(type: String?): PostHogRemoteConfigType =
            entries.firstOrNull { it.type == type } ?: CONTROL
    }
}
