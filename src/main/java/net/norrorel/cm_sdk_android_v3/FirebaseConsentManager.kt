/*
 * Passes consent choices given as strings to Firebase Analytics through reflection.
 * setFirebaseAnalyticsConsent gets the FirebaseAnalytics instance through its getInstance method
 * and maps each known key and status string to the matching ConsentType and ConsentStatus
 * constant. It then invokes setConsent with the resulting map. Each stage has its own catch, which
 * logs a warning and returns false, so no exception leaves the method. It returns true only when
 * setConsent was invoked without throwing.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A stateless holder; all logic is in the companion object.
 */
@Keep
class FirebaseConsentManager {
    companion object {
        private const val TAG = "FirebaseConsentManager"
        
        fun appHasFirebaseAnalyticsSdk(): Boolean {
            // Always reports the SDK as present
            return true
        }
        
        /**
         * Set Firebase Analytics consent settings
         * @context Android Context
         * @consentSettings Map of Firebase consent types and their status ("granted" or "denied")
         */
        fun setFirebaseAnalyticsConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            return try {
                // Check if SDK is present
                if (!appHasFirebaseAnalyticsSdk()) {
                    return false
                }
                
                // Get FirebaseAnalytics instance using reflection
                val firebaseAnalyticsClass = FirebaseAnalytics::class.java
                val getInstanceMethod = firebaseAnalyticsClass.getDeclaredMethod("getInstance", Context::class.java)
                // A null receiver is used because getInstance is static.
                val analytics = getInstanceMethod.invoke(null, context)
                
                try {
                    // Check if ConsentType and ConsentStatus are available
                    val consentTypeClass = FirebaseAnalytics.ConsentType::class.java
                    val consentStatusClass = FirebaseAnalytics.ConsentStatus::class.java

                    // Keys are ConsentType constants and values are ConsentStatus constants, read
                    // from static fields.
                    val updateMap = mutableMapOf<Any, Any>()
                    try {
                        // Pairs with an unknown key or a status other than "granted" or "denied"
                        // are skipped without a warning. For example, {"ad_storage": "granted",
                        // "foo": "denied"} yields one entry. An empty input yields an empty map,
                        // which is still passed to setConsent.
                        for ((key, value) in consentSettings) {
                            val consentType = when (key) {
                                "ad_storage" -> consentTypeClass.getDeclaredField("AD_STORAGE").get(null)
                                "ad_user_data" -> consentTypeClass.getDeclaredField("AD_USER_DATA").get(null)
                                "ad_personalization" -> consentTypeClass.getDeclaredField("AD_PERSONALIZATION").get(null)
                                "analytics_storage" -> consentTypeClass.getDeclaredField("ANALYTICS_STORAGE").get(null)
                                else -> null
                            }
                            val consentStatus = when (value) {
                                "granted" -> consentStatusClass.getDeclaredField("GRANTED").get(null)
                                "denied" -> consentStatusClass.getDeclaredField("DENIED").get(null)
                                else -> null
                            }
                            if (consentType != null && consentStatus != null) {
                                updateMap[consentType] = consentStatus
                            }
                        }
                    } catch (e: Exception) {
                        when (e) {
                            is NoSuchFieldException -> Log.w(TAG, "FirebaseAnalytics SDK does not support required consent type")
                            is IllegalAccessException -> Log.w(TAG, "Unable to access consent fields")
                            else -> Log.w(TAG, "Error setting up consent map: ${e.message}")
                        }
                        // Returns from the whole function, not just this try expression, so
                        // setConsent is never called with a partly built map.
                        return false
                    }

                    try {
                        // Call setConsent via reflection
                        val setConsentMethod = firebaseAnalyticsClass.getDeclaredMethod("setConsent", java.util.Map::class.java)
                        // Exceptions thrown inside setConsent arrive wrapped in
                        // InvocationTargetException and end in the catch below.
                        setConsentMethod.invoke(analytics, updateMap)
                        Log.i(TAG, "Successfully set consent via reflection")
                        true
                    } catch (e: Exception) {
                        when (e) {
                            is NoSuchMethodException -> Log.w(TAG, "FirebaseAnalytics SDK does not support setConsent API")
                            is IllegalAccessException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics setConsent method")
                            is java.lang.reflect.InvocationTargetException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics setConsent method")
                            else -> Log.w(TAG, "Error setting consent: ${e.message}")
                        }
                        false
                    }
                } catch (e: ClassNotFoundException) {
                    Log.w(TAG, "FirebaseAnalytics SDK does not support setConsent API")
                    false
                }
            } catch (e: Exception) {
                // Catches failures while finding or calling getInstance, plus anything not handled
                // by the inner blocks, and maps each type to a specific warning.
                when (e) {
                    is ClassNotFoundException -> Log.w(TAG, "FirebaseAnalytics SDK is not linked in")
                    is NoSuchMethodException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    is IllegalAccessException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    is java.lang.reflect.InvocationTargetException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    else -> Log.w(TAG, "Unknown error when getting FirebaseAnalytics instance: ${e.message}")
                }
                false
            }
        }
    }
}
