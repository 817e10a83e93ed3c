/*
 * Holds a title, a subtitle and button text, tagged with an AskWareType.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AskWareAnalyticsBlockState(
    val type: AskWareType,
    val title: String,
    val subtitle: String,
    val buttonText: String
)
