/*
 * Declares suspend calls for the home main page and for further recommendation pages.
 */
package com.aldenex.repository

import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem

interface HomeRepository {

    suspend fun mainItems(): HomeInfo?
    suspend fun moreItems(page: String = ""): HomeItem.RecommendationAds?
}
