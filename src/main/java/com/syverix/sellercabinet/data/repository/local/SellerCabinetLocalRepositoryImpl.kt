/*
 * Keeps the filters in memory only, so each new instance starts from a default MyAdsFilters.
 */
package com.syverix.sellercabinet.data.repository.local

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

class SellerCabinetLocalRepositoryImpl : SellerCabinetLocalRepository {
    override var cachedMyAdsFilters: MyAdsFilters = MyAdsFilters()
}
