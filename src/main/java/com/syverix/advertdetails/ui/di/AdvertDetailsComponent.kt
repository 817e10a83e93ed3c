/*
 * Declares the abstract dependency container for the advert details feature. It keeps the two
 * repositories given to its constructor and offers protected factory methods, each wrapping a
 * repository in a new use case. A subclass must supply the favorite toggle use case and four
 * screen entries as function-typed composable properties. Callers render a screen by invoking one
 * of those lambdas rather than calling the page composable directly. The advert detail entry takes
 * an advert id, remote config and an effect callback, plus a content slot that receives map
 * coordinates, the rating, the favorite flag and two callbacks. No provide method caches its
 * result.
 */
package com.syverix.advertdetails.ui.di

import androidx.compose.runtime.Composable
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.usecase.GetAdvertDetailUseCase
import com.syverix.advertdetails.domain.usecase.GetRecommendationsUseCase
import com.syverix.advertdetails.domain.usecase.GetSellerPhoneUseCase
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect

/**
 * AdvertDetailsComponent - dependency container for the AdvertDetails feature.
 *
 * Holds the feature's repositories, provides its use cases and exposes
 * the screens of the AdvertDetails module.
 */
public abstract class AdvertDetailsComponent(
    public val advertDetailRepository: AdvertDetailRepository,
    public val recommendationRepository: RecommendationRepository,
) {

    // ========================================
    // Domain Layer
    // ========================================

    /**
     * Recommendation domain use cases
     */
    protected fun provideGetRecommendationsUseCase(repository: RecommendationRepository): GetRecommendationsUseCase = GetRecommendationsUseCase(
        repository = repository,
    )

    /**
     * Abstract, so each subclass decides whether reads share one instance or get a new one;
     * provideToggleFavoriteUseCase below is the builder it can use.
     */
    public abstract val toggleFavoriteUseCase: ToggleFavoriteUseCase

    /**
     * Builds a new ToggleFavoriteUseCase on every call over the repository passed in; it never
     * reads or reuses toggleFavoriteUseCase.
     */
    protected fun provideToggleFavoriteUseCase(repository: AdvertDetailRepository): ToggleFavoriteUseCase = ToggleFavoriteUseCase(
        repository = repository,
    )

    /**
     * Returns a new use case on each call; the caller chooses the repository, and
     * InjectAdvertDetailsComponent passes advertDetailRepository.
     */
    protected fun provideGetAdvertDetailUseCase(repository: AdvertDetailRepository): GetAdvertDetailUseCase = GetAdvertDetailUseCase(
        repository = repository,
    )

    /**
     * Takes the same repository type as the advert detail use case, so seller phone lookup and
     * advert loading can run over one repository instance.
     */
    protected fun provideGetSellerPhoneUseCase(repository: AdvertDetailRepository): GetSellerPhoneUseCase = GetSellerPhoneUseCase(
        repository = repository,
    )


    /**
     * Renders the AdvertDetailPage screen.
     */
    public abstract val advertDetailPage: @Composable (
        advertId: Int,
        remoteConfig: AdvertDetailRemoteConfigType,
        onEffect: (AdvertDetailEffect) -> Unit,
        content: @Composable (
            mapLatitude: Double,
            mapLongitude: Double,
            currentRating: Float,
            isFavorite: Boolean,
            onFavoriteToggle: () -> Unit,
            onRatingChange: (newRating: androidx.compose.ui.graphics.ImageBitmap) -> Unit,
        ) -> Unit,
    ) -> Unit

    /**
     * Renders the ClaimBottomSheetPage screen.
     */
    public abstract val claimBottomSheetPage: @Composable (
        claims: kotlin.collections.List<com.syverix.advertdetails.domain.model.common.Claim>,
        isLoading: kotlin.Boolean,
        onClaimSubmit: (com.syverix.advertdetails.domain.model.common.Claim, kotlin.String) -> Unit,
        onDismiss: () -> Unit,
    ) -> Unit

    /**
     * Renders the ComplaintSuccessDialogPage screen.
     */
    public abstract val complaintSuccessDialogPage: @Composable (
        onDismiss: () -> Unit,
    ) -> Unit

    /**
     * Renders the GalleryFullScreenPage screen.
     */
    public abstract val galleryFullScreenPage: @Composable (
        imageUrls: kotlin.collections.List<kotlin.String>,
        initialImageIndex: kotlin.Int,
        title: kotlin.String,
        isFavorite: kotlin.Boolean,
        isFavoriteLoading: kotlin.Boolean,
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onComplainClick: () -> Unit,
    ) -> Unit

}
