/*
 * Maps stored input type strings to enum values, and those to Compose keyboard types.
 */
package com.syverix.storybook.common

import androidx.compose.ui.text.input.KeyboardType

enum class InputType(val type: String) {
    TEXT("text"),
    NUMBER("number"),
    DECIMAL("decimal");

    fun toKeyboardType(): KeyboardType {
        return when (this) {
            TEXT -> KeyboardType.Text
            NUMBER -> KeyboardType.Number
            DECIMAL -> KeyboardType.Decimal
        }
    }

    companion object {
        fun getType(type: String?): InputType {
            // A null or unknown string, such as "email", falls back to TEXT.
            return entries.firstOrNull { it.type == type } ?: TEXT
        }
    }
}
