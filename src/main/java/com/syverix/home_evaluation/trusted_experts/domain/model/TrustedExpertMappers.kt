/*
 * Converts API expert DTOs into domain models, replacing null fields with empty strings and
 * reformatting the posting date for display.
 */
package com.syverix.home_evaluation.trusted_experts.domain.model

import com.syverix.home_evaluation.data.model.TrustedExpertDto
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

fun TrustedExpertDto.toDomain(): HomeEvaluationTrustedExpert {
    return HomeEvaluationTrustedExpert(
        id = id.orEmpty(),
        name = name.orEmpty(),
        icon = image.orEmpty(),
        date = postingSince?.convertPostingSinceDate().orEmpty()
    )
}

private fun String.convertPostingSinceDate(): String? {
    return try {
        val date = LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
        date.format(DateTimeFormatter.ofPattern("MMM, yyyy", Locale.getDefault()))
    } catch (e: DateTimeParseException) {
        null
    }
}
