package com.syverix.sellercabinet.domain.model.promotion

import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.VasPackage

/** Packages block listing [VasPackage] items. */
data class PackagesBlock(
    val title: String,
    val subtitle: String? = null,
    val slotsLabel: String? = null,
    val packages: List<VasPackage>,
    /** Error strings for the request sheet, if any. */
    val sheetError: SheetErrorTexts? = null,
) : PromotionBlock
