/*
 * Converts the network DTOs of the profile reviews screen into immutable domain models. mapInitial
 * handles the first response with texts, tabs, an optional alert and both the pending and
 * completed lists, mapPage handles one further page of a single tab, and mapCounter copies the two
 * counts. Items carry no tab of their own, so the caller's tab is passed down through the list and
 * item mappers to mapState, which chooses the review state. Every list is turned into an immutable
 * list, and hasMore depends only on whether next is null.
 */
package com.syverix.profilereviews.data.remote.mapper

import com.syverix.profilereviews.data.remote.dto.ContactChannelDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewItemDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsAlertDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsCounterDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsInitialResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsListDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsPageResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsUiTextsDto
import com.syverix.profilereviews.data.remote.dto.TabDto
import com.syverix.profilereviews.domain.model.AlertType
import com.syverix.profilereviews.domain.model.ContactChannel
import com.syverix.profilereviews.domain.model.ContactChannelInfo
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert
import com.syverix.profilereviews.domain.model.ProfileReviewsCounter
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.model.ProfileReviewsList
import com.syverix.profilereviews.domain.model.ProfileReviewsPageResult
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.PublishStatus
import com.syverix.profilereviews.domain.model.Tab
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no fields, so one instance can serve any number of calls in any order.
 */
internal class ProfileReviewsMapper {

    /** Первичный ответ: тексты, вкладки, алерт и оба списка. */
    fun mapInitial(dto: ProfileReviewsInitialResponseDto): ProfileReviewsInitial =
        ProfileReviewsInitial(
            uiTexts = dto.uiTexts.toDomain(),
            tabs = dto.tabs.map { it.toDomain() }.toImmutableList(),
            alert = dto.alert?.toDomain(),
            pending = dto.pending.toDomain(ProfileReviewTab.PENDING),
            completed = dto.completed.toDomain(ProfileReviewTab.COMPLETED),
        )

    /**
     * The tab argument decides the state of every item on the page: passing PENDING makes each
     * item Pending even when it has dealOccurred, rating or tags set. Only whether next is null
     * matters here; the string itself is dropped, so any non-null next gives hasMore true.
     */
    fun mapPage(dto: ProfileReviewsPageResponseDto, tab: ProfileReviewTab): ProfileReviewsPageResult =
        ProfileReviewsPageResult(
            page = dto.page,
            hasMore = dto.next != null,
            reviews = dto.results.map { it.toDomain(tab) }.toImmutableList(),
        )

    fun mapCounter(dto: ProfileReviewsCounterDto): ProfileReviewsCounter =
        ProfileReviewsCounter(
            pendingCount = dto.pendingCount,
            completedCount = dto.completedCount,
        )

    /**
     * Works like mapPage but keeps the total count instead of the page number; both lists in
     * mapInitial pass through here with their fixed tabs.
     */
    private fun ProfileReviewsListDto.toDomain(tab: ProfileReviewTab): ProfileReviewsList =
        ProfileReviewsList(
            count = count,
            hasMore = next != null,
            reviews = results.map { it.toDomain(tab) }.toImmutableList(),
        )

    private fun ProfileReviewsUiTextsDto.toDomain(): ProfileReviewsUiTexts =
        ProfileReviewsUiTexts(
            toolbarTitle = toolbarTitle,
            emptyPendingTitle = emptyPendingTitle,
            emptyPendingSubtitle = emptyPendingSubtitle,
            emptyCompletedTitle = emptyCompletedTitle,
            emptyCompletedSubtitle = emptyCompletedSubtitle,
            emptyCompletedCta = emptyCompletedCta,
            emptyAllTitle = emptyAllTitle,
            emptyAllSubtitle = emptyAllSubtitle,
            serviceCompleted = serviceCompleted,
            serviceNotCompleted = serviceNotCompleted,
            showMore = showMore,
            rateAction = rateAction,
            dealFailedAction = dealFailedAction,
            statusSubmitted = statusSubmitted,
            statusPublished = statusPublished,
        )

    private fun TabDto.toDomain(): Tab = Tab(title = title, type = type)

    /**
     * The raw type string is resolved by AlertType.fromApi, and the text is copied unchanged.
     */
    private fun ProfileReviewsAlertDto.toDomain(): ProfileReviewsAlert =
        ProfileReviewsAlert(type = AlertType.fromApi(type), text = text)

    /**
     * adId and adTitle become advertId and advertTitle; a null channel stays null rather than
     * being replaced with a default.
     */
    private fun ProfileReviewItemDto.toDomain(tab: ProfileReviewTab): ProfileReview =
        ProfileReview(
            leadId = leadId,
            advertId = adId,
            advertTitle = adTitle,
            adImageUrl = adImageUrl,
            executorName = executorName,
            dateLabel = dateLabel,
            channel = channel?.toDomain(),
            state = mapState(tab),
        )

    /**
     * The raw type string is resolved by ContactChannel.fromApi, and the label is copied as given.
     */
    private fun ContactChannelDto.toDomain(): ContactChannelInfo =
        ContactChannelInfo(channel = ContactChannel.fromApi(type), label = label)

    /**
     * Состояние строится из контекста вкладки и полей item.
     * dealOccurred == true — CompletedSuccess; иначе — CompletedFailed.
     */
    private fun ProfileReviewItemDto.mapState(tab: ProfileReviewTab): ProfileReview.State =
        when (tab) {
            // Pending reads no item fields at all, so publishStatus, rating, tags and comment from
            // the server are discarded for this tab.
            ProfileReviewTab.PENDING -> ProfileReview.State.Pending
            ProfileReviewTab.COMPLETED -> {
                // Parsed once before the dealOccurred branch, so all three completed states share
                // the same status value.
                val status = PublishStatus.fromApi(publishStatus)
                when (dealOccurred) {
                    // With dealOccurred true and rating null, the result has rating 0; a rating of
                    // 4 stays 4. The item's tags become qualityTags here.
                    true -> ProfileReview.State.CompletedSuccess(
                        publishStatus = status,
                        // rating == null — подставляется 0.
                        // comment может быть null.
                        rating = rating ?: 0,
                        qualityTags = tags.toImmutableList(),
                        comment = comment,
                    )
                    // The same tags field is read here but exposed as reasonTags, so its meaning
                    // depends on dealOccurred.
                    false -> ProfileReview.State.CompletedFailed(
                        publishStatus = status,
                        reasonTags = tags.toImmutableList(),
                        comment = comment,
                    )
                    // dealOccurred не задан — CompletedFailed без тегов.
                    null -> ProfileReview.State.CompletedFailed(
                        publishStatus = status,
                        reasonTags = persistentListOf(),
                        comment = comment,
                    )
                }
            }
        }
}
