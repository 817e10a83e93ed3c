/*
 * Models the credit form JSON reply: an eligibility flag plus optional sections.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only can_apply is required; other fields become null when their keys are missing.
 */
@Serializable
data class CreditFormResponseDto(
    @SerialName("can_apply") val canApply: Boolean,
    @SerialName("existing_application") val existingApplication: ExistingApplicationDto? = null,
    val advert: AdvertDto? = null,
    val config: CreditConfigDto? = null,
    @SerialName("ui_texts") val uiTexts: UiTextsDto? = null,
    val validation: ValidationRulesDto? = null,
)
