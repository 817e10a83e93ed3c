/*
 * Parses dialog type strings into enum constants.
 */
package com.syverix.bdui.items.domain

enum class DialogType(val type: String) {
    TEXT_INPUT("text_input"),
    NUMBER_INPUT("number_input"),
    SINGLE_CHOICE("single_choice"),
    PRICE_WITH_CURRENCY("price_with_currency"),
    MULTI_CHOICE("multi_choice");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or unknown strings, including
         * "Text_Input", default to SINGLE_CHOICE.
         */
        fun getType(type: String?) = DialogType.entries.firstOrNull {
            it.type == type
        } ?: DialogType.SINGLE_CHOICE
    }
}
