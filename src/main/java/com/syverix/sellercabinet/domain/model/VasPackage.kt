/*
 * Describes a service package with its promotion type, period and slot usage; slotsLabel and
 * progressPercent are stored beside the counts, not computed here.
 */
package com.syverix.sellercabinet.domain.model

import com.syverix.sellercabinet.domain.model.promotion.PromotionType

data class VasPackage(
    val id: Long,
    val name: String,
    val serviceType: PromotionType,
    val serviceLabel: String,
    val categoryName: String?,
    val period: String,
    val slotsTotal: Int,
    val slotsUsed: Int,
    val slotsLabel: String,
    val progressPercent: Int
)
