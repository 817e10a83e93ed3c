package com.syverix.home_evaluation.domain.mapper

import com.syverix.home_evaluation.data.model.AnswerRemote
import com.syverix.home_evaluation.data.model.FeatureContextRemote
import com.syverix.home_evaluation.data.model.FeatureRemote
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionResponse
import com.syverix.home_evaluation.data.model.HomeEvaluationStartResponse
import com.syverix.home_evaluation.data.model.StateRemote
import com.syverix.home_evaluation.data.model.ValueRemote
import com.syverix.home_evaluation.domain.model.Answer
import com.syverix.home_evaluation.domain.model.Feature
import com.syverix.home_evaluation.domain.model.FeatureContext
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import com.syverix.home_evaluation.domain.model.State
import com.syverix.home_evaluation.domain.model.Value

fun HomeEvaluationStartResponse.toDomain(): HomeEvaluationStart =
    HomeEvaluationStart(
        leadUuid = leadUuid,
        url = url,
        state = state.toDomain(),
        answers = answers.map { answer -> answer.toDomain() },
    )

/**
 * A missing context becomes the shared FeatureContext.DEFAULT, with no location and no features,
 * so domain code never sees a null context.
 */
fun HomeEvaluationQuestionResponse.toDomain(): HomeEvaluationQuestion =
    HomeEvaluationQuestion(
        leadUuid = leadUuid,
        url = url,
        state = state.toDomain(),
        context = context?.toDomain() ?: FeatureContext.DEFAULT,
    )

fun AnswerRemote.toDomain(): Answer = Answer(id = id, value = value)

/**
 * Missing counts and title fall back to 0 and the empty string, and state and nextState pass
 * through unchanged. For example, a remote state with stepsCount null and step 2 maps to
 * stepsCount 0 and step 2.
 */
fun StateRemote.toDomain(): State =
    State(
        state = state,
        nextState = nextState,
        stepsCount = stepsCount ?: 0,
        step = step ?: 0,
        stepTitle = stepTitle ?: ""
    )

fun FeatureContextRemote.toDomain(): FeatureContext =
    FeatureContext(
        locationId = locationId,
        locationName = locationName,
        features = features.map { feature -> feature.toDomain() }
    )

/**
 * Fields are copied as they are, and only the nested values list is converted, one Value per
 * ValueRemote.
 */
fun FeatureRemote.toDomain(): Feature =
    Feature(
        id = id,
        required = required,
        featureType = featureType,
        title = title,
        values = values.map { value -> value.toDomain() }
    )

fun ValueRemote.toDomain(): Value =
    Value(key = key, value = value)
