/*
 * Keeps the last My Ads filters in one read-write property.
 */
package com.syverix.sellercabinet.data.repository.local

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

interface SellerCabinetLocalRepository {
    var cachedMyAdsFilters: MyAdsFilters
}
