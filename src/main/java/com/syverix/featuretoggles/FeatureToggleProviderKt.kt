package com.syverix.featuretoggles

/**
 * Falls back only on null; an empty string is returned unchanged.
 */
fun FeatureToggleProvider.getStringValue(toggle: FeatureToggle, defaultValue: String): String {
    return getStringValue(toggle) ?: defaultValue
}
