// Stand-in for the BrimeLio SDK (product analytics, feature flags and in-app surveys), which no
// registry serves. It keeps everything in memory and talks to no server: feature flags answer what
// was set through setFeatureFlags, captured events are kept and handed to the surveys handler.
package com.brimelio

import com.brimelio.internal.surveys.BrimeLioSurveysHandler
import com.brimelio.surveys.Survey

class BrimeLio private constructor() {

    /**
     * One captured event with the identity it was captured under.
     */
    data class CapturedEvent(val event: String, val distinctId: String?, val properties: Map<String, Any>?)

    companion object {
        private val featureFlags = mutableMapOf<String, Any>()
        private val captured = mutableListOf<CapturedEvent>()
        private var distinctId: String? = null
        private var userProperties: Map<String, Any>? = null
        internal var surveysHandler: BrimeLioSurveysHandler? = null

        /**
         * The variant of a flag: a String for multivariate flags, a Boolean for plain ones, null
         * when the flag is not set.
         */
        @JvmStatic
        @Synchronized
        fun getFeatureFlag(key: String): Any? = featureFlags[key]

        @JvmStatic
        @Synchronized
        fun setFeatureFlags(flags: Map<String, Any>) {
            featureFlags.clear()
            featureFlags.putAll(flags)
        }

        @JvmStatic
        fun capture(event: String, properties: Map<String, Any>? = null) {
            synchronized(this) {
                captured += CapturedEvent(event, distinctId, properties)
            }
            surveysHandler?.onEvent(event, properties)
        }

        @JvmStatic
        @Synchronized
        fun identify(
            distinctId: String,
            userProperties: Map<String, Any>? = null,
            userPropertiesSetOnce: Map<String, Any>? = null,
        ) {
            this.distinctId = distinctId
            this.userProperties = (userPropertiesSetOnce.orEmpty() + userProperties.orEmpty()).ifEmpty { null }
        }

        /**
         * Forgets the identified user, as on logout.
         */
        @JvmStatic
        @Synchronized
        fun reset() {
            distinctId = null
            userProperties = null
        }

        @JvmStatic
        @Synchronized
        fun capturedEvents(): List<CapturedEvent> = captured.toList()

        /**
         * Hands the surveys to the surveys handler, as the SDK does after loading them.
         */
        @JvmStatic
        fun loadSurveys(surveys: List<Survey>) {
            surveysHandler?.onSurveysLoaded(surveys)
        }
    }
}
