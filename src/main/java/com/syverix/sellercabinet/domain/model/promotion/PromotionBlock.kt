/*
 * Marker type with no members, so different block kinds can share one list in
 * PromotionHubResponse.
 */
package com.syverix.sellercabinet.domain.model.promotion

interface PromotionBlock {
}
