/*
 * Survey helpers that decide repeat activation, through events or an ALWAYS schedule, and whether
 * the wait since a survey was last seen has passed.
 */
package com.posthog.internal.surveys

import com.posthog.surveys.Survey
import com.posthog.surveys.SurveySchedule
import java.util.Date
import kotlin.math.ceil

/**
 * True when repeat activation is on and at least one event is set, or when the schedule is ALWAYS,
 * regardless of events.
 */
internal fun canActivateRepeatedly(survey: Survey): Boolean {
    return (survey.conditions?.events?.repeatedActivation == true && hasEvents(survey)) || survey.schedule == SurveySchedule.ALWAYS
}

// checks whether a survey has events
internal fun hasEvents(survey: Survey): Boolean {
    return survey.conditions?.events?.values?.isNotEmpty() ?: false
}

internal fun hasWaitPeriodPassed(survey: Survey, lastSeenSurveyDate: Date?, now: Date): Boolean {
    // No wait period configured, or never seen before, counts as passed.
    val waitPeriodInDays = survey.conditions?.seenSurveyWaitPeriodInDays ?: return true
    if (lastSeenSurveyDate == null) return true
    val diffTime = now.time - lastSeenSurveyDate.time
    val diffDays = diffTime.toDouble() / 1000 / 60 / 60 / 24
    // The difference is made absolute and rounded up: with a 1-day wait, 1.2 days gives 2 > 1 and
    // passes, while exactly 1.0 day gives 1 and does not.
    return ceil(kotlin.math.abs(diffDays)).toInt() > waitPeriodInDays
}
