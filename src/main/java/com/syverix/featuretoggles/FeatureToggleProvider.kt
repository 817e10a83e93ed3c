/*
 * Looks up a toggle's string value; the shown extensions treat null as having no value.
 */
package com.syverix.featuretoggles

interface FeatureToggleProvider {

    fun getStringValue(toggle: FeatureToggle): String?
}
