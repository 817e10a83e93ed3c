/*
 * Holds one review entry decoded from JSON by kotlinx.serialization, mapping the snake_case keys
 * onto Kotlin properties.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to zero, an empty string or list, or null
 * instead of failing, and the nullable fields such as rating and dealOccurred keep "absent" apart
 * from a real value.
 */
@Serializable
data class ProfileReviewItemDto(
    @SerialName("lead_id") val leadId: Int = 0,
    @SerialName("ad_id") val adId: Int = 0,
    @SerialName("ad_title") val adTitle: String = "",
    @SerialName("ad_image_url") val adImageUrl: String? = null,
    @SerialName("executor_name") val executorName: String = "",
    @SerialName("date_label") val dateLabel: String = "",
    @SerialName("channel") val channel: ContactChannelDto? = null,
    @SerialName("deal_occurred") val dealOccurred: Boolean? = null,
    @SerialName("publish_status") val publishStatus: String? = null,
    @SerialName("rating") val rating: Int? = null,
    @SerialName("tags") val tags: List<String> = emptyList(),
    @SerialName("comment") val comment: String? = null
)
