/*
 * Two constants; AskWareAnalyticsBlockState stores one of them in its type field.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

enum class AskWareType {
    ASK_WARE_ANALYTICS,
    ASK_WIRE_TOP
}
