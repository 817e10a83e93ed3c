package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

/* ──────────────────────────── Filters контейнер ─────────────────────── */
@Serializable
data class Filters(
    val category: Filter?      = null,
    val status: Filter?        = null,
    val promotion: Filter?     = null,
    val location: Filter?      = null,
    val phone: Filter?         = null,
    val price: PriceFilter?    = null,
    val keyword: TextFilter?   = null
)
