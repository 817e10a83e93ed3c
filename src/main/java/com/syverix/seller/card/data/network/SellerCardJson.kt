package com.syverix.seller.card.data.network

import kotlinx.serialization.json.Json

/**
 * Decoding of the seller card responses: unknown keys are skipped, and a null for a field with a
 * default takes the default.
 */
internal val sellerCardJson: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    explicitNulls = false
}
