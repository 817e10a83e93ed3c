package com.syverix.featuretoggles

/**
 * key is the string a provider looks this toggle up by.
 */
sealed class FeatureToggle(
    val key: String
) {
    sealed class BrimeLio(key: String): FeatureToggle(key) {
        data object SellerCabinetCard : BrimeLio(key = "ff_seller_cabinets")
        data object NewFilters: BrimeLio(key = "ff_new_filters_enabled")
        data object StoriesCarousel : BrimeLio(key = "ff_stories_carousel")
    }
}
