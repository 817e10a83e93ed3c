/*
 * Answers feature-toggle string lookups by asking PostHog for the flag's current value; the class
 * is a singleton and holds the injected remote config.
 */
package tj.somon.somontj.di.featuretoggles

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.posthog.PostHog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureToggleProviderImpl @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : FeatureToggleProvider {

    override fun getStringValue(toggle: FeatureToggle): String? {
        // The when covers only the PostHog toggle kind. A flag that PostHog returns no value for
        // yields null, and any other value is turned into its string form.
        return when (toggle) {
            is FeatureToggle.PostHog -> PostHog.getFeatureFlag(toggle.key)?.toString()
        }
    }
}
