package com.brimelio.internal.surveys

import com.brimelio.surveys.Survey

/**
 * Receives the loaded surveys and each tracked event, whose properties may be null.
 */
internal interface BrimeLioSurveysHandler {
    fun onSurveysLoaded(surveys: List<Survey>)
    fun onEvent(event: String, properties: Map<String, Any>?)
}
