/*
 * Holds display options that formatValue applies to a TextArea value.
 */
package com.syverix.storybook.components.textfields

data class TextAreaValueFormatter(
    val thousandSeparator: Boolean,
    val suffix: String? = null,
    val prefix: String? = null,
)
