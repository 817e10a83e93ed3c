package com.syverix.sellercabinet.domain.model.promotion

/**
 * Package summary shown in the apply flow.
 */
data class PackageApplyInfo(
    val id: Long,
    val name: String,

    /** Promotion service type of the package */
    val serviceType: PromotionType,

    /** Display label for the service */
    val serviceLabel: String,

    /** Formatted period string */
    val period: String,

    /** Total slots in the package */
    val slotsTotal: Int,

    /** Already applied */
    val slotsUsed: Int,

    /** Slots still available */
    val slotsAvailable: Int,

    /** Formatted slots label */
    val slotsLabel: String,

    /** Progress bar percent */
    val progressPercent: Int,
)
