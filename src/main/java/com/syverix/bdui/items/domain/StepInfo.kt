package com.syverix.bdui.items.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Информация о следующем шаге.
 *
 * @param nextStep id следующего шага
 * @param nextStepType тип следующего шага
 */
@Parcelize
data class StepInfo(
    val nextStep: String,
    val nextStepType: String,
) : DomainModel
