/*
 * Two constants that mark which kind an AskWareAnalyticsBlockState describes.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

enum class AskWareType {
    ASK_WARE_ANALYTICS,
    ASK_WIRE_TOP
}
