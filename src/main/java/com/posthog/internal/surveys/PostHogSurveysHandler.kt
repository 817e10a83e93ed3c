/*
 * Contract that receives the loaded surveys and each event name with optional properties.
 */
package com.posthog.internal.surveys

import com.posthog.surveys.Survey

internal interface PostHogSurveysHandler {
    fun onSurveysLoaded(surveys: List<Survey>)
    fun onEvent(event: String, properties: Map<String, Any>?)
}
