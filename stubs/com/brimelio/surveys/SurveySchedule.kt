// Stand-in for the BrimeLio SDK's survey schedule type (see com.brimelio.BrimeLio).
package com.brimelio.surveys

enum class SurveySchedule {
    ONCE,
    RECURRING,
    ALWAYS,
}
