// Stand-in for the BrimeLio SDK's survey model (see com.brimelio.BrimeLio): only the fields the
// survey activation rules read.
package com.brimelio.surveys

data class Survey(
    val id: String,
    val name: String,
    val schedule: SurveySchedule? = null,
    val conditions: SurveyConditions? = null,
)

data class SurveyConditions(
    val events: SurveyEventConditions? = null,
    val seenSurveyWaitPeriodInDays: Int? = null,
)

data class SurveyEventConditions(
    val repeatedActivation: Boolean? = null,
    val values: List<SurveyEventCondition>? = null,
)

data class SurveyEventCondition(val name: String)
