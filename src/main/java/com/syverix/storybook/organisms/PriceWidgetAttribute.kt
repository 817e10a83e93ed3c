/*
 * Pairs a price attribute key with a name and boolean value.
 */
package com.syverix.storybook.organisms

class PriceWidgetAttribute(
    val key: PriceAttributeKey,
    val name: String,
    val value: Boolean,
)
