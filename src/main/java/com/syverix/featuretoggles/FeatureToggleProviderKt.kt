package com.syverix.featuretoggles

/**
 * Falls back only on null; an empty string is returned unchanged.
 */
fun FeatureToggleProvider.getStringValue(toggle: FeatureToggle, defaultValue: String): String {
    return getStringValue(toggle) ?: defaultValue
}

/**
 * True when the user is in one of the experiment's test groups; no value, or an unknown one,
 * counts as the control group.
 */
fun FeatureToggleProvider.isExperimentEnabled(toggle: FeatureToggle): Boolean =
    PostHogRemoteConfigType.getType(getStringValue(toggle)) != PostHogRemoteConfigType.CONTROL
