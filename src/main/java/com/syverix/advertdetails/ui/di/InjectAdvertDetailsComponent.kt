/*
 * Implements AdvertDetailsComponent by wiring concrete screens and use cases together. The advert
 * detail entry passes AdvertDetailPage a factory that builds an AdvertDetailViewModel from an
 * advert id, creating new use cases, a new state manager and a new navigation manager each time it
 * runs. The other three entries return the fixed lambdas held in
 * ComposableSingletonsInjectAdvertDetailsComponentKt. The constructor repositories go to the base
 * class, and the getters read them through its public properties.
 */
package com.syverix.advertdetails.ui.di

import androidx.compose.runtime.Composable
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import com.syverix.advertdetails.domain.usecase.ToggleFavoriteUseCase
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailNavigationManager
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailPage
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailStateManger
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailViewModel

/**
 * The constructor parameters are not properties here; they are stored only by the base class.
 */
public class InjectAdvertDetailsComponent(
    advertDetailRepository: AdvertDetailRepository,
    recommendationRepository: RecommendationRepository,
) : AdvertDetailsComponent(advertDetailRepository, recommendationRepository) {

    /**
     * Being a getter, this builds a new outer lambda on every read. When and how often the factory
     * runs is up to AdvertDetailPage. The unnamed content parameter types match the base
     * declaration position by position.
     */
    override val advertDetailPage: @Composable (
        advertId: Int,
        remoteConfig: AdvertDetailRemoteConfigType,
        onEffect: (AdvertDetailEffect) -> Unit,
        content: @Composable (
            Double,
            Double,
            Float,
            Boolean,
            () -> Unit,
            (androidx.compose.ui.graphics.ImageBitmap) -> Unit,
        ) -> Unit,
    ) -> Unit
        get() = { advertId, remoteConfig, onEffect, content ->
            // The page creates its view model through this factory for the given advert id
            AdvertDetailPage(
                { id ->
                    AdvertDetailViewModel(
                        provideGetAdvertDetailUseCase(advertDetailRepository),
                        provideGetRecommendationsUseCase(recommendationRepository),
                        provideGetSellerPhoneUseCase(advertDetailRepository),
                        toggleFavoriteUseCase,
                        uiStateM = AdvertDetailStateManger(),
                        navManager = AdvertDetailNavigationManager(),
                        advertId = id,
                    )
                },
                advertId,
                remoteConfig,
                onEffect,
                content,
            )
        }

    /**
     * A getter, so every read, including each run of the view model factory above, yields a new
     * ToggleFavoriteUseCase.
     */
    override val toggleFavoriteUseCase: ToggleFavoriteUseCase
        get() = provideToggleFavoriteUseCase(advertDetailRepository)

    /**
     * Returns the same claim sheet lambda on every read.
     */
    override val claimBottomSheetPage: @Composable (
        claims: kotlin.collections.List<com.syverix.advertdetails.domain.model.common.Claim>,
        isLoading: kotlin.Boolean,
        onClaimSubmit: (com.syverix.advertdetails.domain.model.common.Claim, kotlin.String) -> Unit,
        onDismiss: () -> Unit,
    ) -> kotlin.Unit
        get() = ComposableSingletonsInjectAdvertDetailsComponentKt.claimBottomSheetPageLambda


    /**
     * Returns the same complaint success dialog lambda on every read.
     */
    override val complaintSuccessDialogPage: @Composable (
        onDismiss: () -> Unit,
    ) -> kotlin.Unit
        get() = ComposableSingletonsInjectAdvertDetailsComponentKt.complaintSuccessDialogPageLambda


    /**
     * Returns the same gallery lambda on every read.
     */
    override val galleryFullScreenPage: @Composable (
        imageUrls: kotlin.collections.List<kotlin.String>,
        initialImageIndex: kotlin.Int,
        title: kotlin.String,
        isFavorite: kotlin.Boolean,
        isFavoriteLoading: kotlin.Boolean,
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onComplainClick: () -> Unit,
    ) -> kotlin.Unit
        get() = ComposableSingletonsInjectAdvertDetailsComponentKt.galleryFullScreenPageLambda

}
