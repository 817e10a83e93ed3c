/*
 * Pairs each PostHog flag key with a local switch that can turn the feature off without asking
 * PostHog.
 */
package tj.somon.somontj

import com.posthog.PostHog

enum class PHFeatureFlag(val key: String, val enabled: Boolean) {
    FEATURE_SELLER_CARD("ff_seller_card_enabled", true),
    FEATURE_SALARY_RANGE_FOR_JOBS("Salary_Range", true);

    companion object {
        @JvmStatic
        fun isSalaryRangeForJobsEnabled(): Boolean {
            if (!FEATURE_SALARY_RANGE_FOR_JOBS.enabled) return false

            return if (FEATURE_SALARY_RANGE_FOR_JOBS.enabled) {
                PostHog.getFeatureFlag(FEATURE_SALARY_RANGE_FOR_JOBS.key) as? String == "test"
            } else {
                false
            }
        }
    }
}
