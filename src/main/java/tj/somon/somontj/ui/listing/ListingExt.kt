/*
 * Gates the new navigation design on PostHog flag location-fast-filter being new_solution_a.
 */
package tj.somon.somontj.ui.listing

import com.posthog.PostHog

fun Boolean.isNewNavigationDesignInRealEstate(): Boolean {
    return this && isNewNavigationDesign()
}

fun isNewNavigationDesign(): Boolean {
    return PostHog.getFeatureFlag("location-fast-filter") == "new_solution_a"
}
