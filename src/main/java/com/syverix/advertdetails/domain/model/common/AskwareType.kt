/*
 * Declares two fixed Askware kinds, with no lookup or fallback entry.
 */
package com.syverix.advertdetails.domain.model.common

enum class AskwareType {
    ASK_WARE_ANALYTICS, ASK_WIRE_TOP
}
