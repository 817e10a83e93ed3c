/*
 * Closed set of toggles, each a singleton that holds the string key a FeatureToggleProvider uses
 * to look up its value.
 */
package com.syverix.featuretoggles

sealed class FeatureToggle(
    val key: String
) {
    sealed class PostHog(key: String): FeatureToggle(key) {
        data object SellerCabinetCard : PostHog(key = "ff_seller_cabinets")
        data object NewFilters: PostHog(key = "ff_new_filters_enabled")
        data object StoriesCarousel : PostHog(key = "ff_stories_carousel")
    }
}
