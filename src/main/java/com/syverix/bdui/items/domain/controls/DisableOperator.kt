/*
 * Maps an operator string to a constant. Null matches NONE directly, and unknown strings also fall
 * back to NONE.
 */
package com.syverix.bdui.items.domain.controls

enum class DisableOperator(val operator: String?) {
    NONE(null), EMPTY("empty");

    companion object {
        fun getOperator(operator: String?): DisableOperator {
            return entries.firstOrNull {
                it.operator == operator
            } ?: NONE
        }
    }
}
