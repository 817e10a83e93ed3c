/*
 * Holds one fixed composable lambda for each of three screens: the gallery, the claim bottom sheet
 * and the complaint success dialog. InjectAdvertDetailsComponent's getters return these fields, so
 * each read gives back the same object instead of a new lambda. Each lambda only forwards its
 * arguments by name to the matching page composable. @JvmField exposes each one as a field on the
 * object, with no getter.
 */
package com.syverix.advertdetails.ui.di

import androidx.compose.runtime.Composable
import com.syverix.advertdetails.ui.screen.claim.ClaimBottomSheetPage
import com.syverix.advertdetails.ui.screen.dialog.ComplaintSuccessDialogPage
import com.syverix.advertdetails.ui.screen.gallery.GalleryFullScreenPage

/**
 * Object reference holder for @Composable lambda constants.
 */
public object ComposableSingletonsInjectAdvertDetailsComponentKt {

    /**
     * Passes all nine arguments through unchanged; initialImageIndex goes to the gallery as given,
     * with no range check here.
     */
    @JvmField
    public val galleryFullScreenPageLambda: @Composable (
        imageUrls: kotlin.collections.List<kotlin.String>,
        initialImageIndex: kotlin.Int,
        title: kotlin.String,
        isFavorite: kotlin.Boolean,
        isFavoriteLoading: kotlin.Boolean,
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onComplainClick: () -> Unit,
    ) -> kotlin.Unit = { imageUrls, initialImageIndex, title, isFavorite, isFavoriteLoading, onBackClick, onShareClick, onFavoriteClick, onComplainClick ->
        GalleryFullScreenPage(
            imageUrls = imageUrls,
            initialImageIndex = initialImageIndex,
            title = title,
            isFavorite = isFavorite,
            isFavoriteLoading = isFavoriteLoading,
            onBackClick = onBackClick,
            onShareClick = onShareClick,
            onFavoriteClick = onFavoriteClick,
            onComplainClick = onComplainClick,
        )
    }

    /**
     * The component's onClaimSubmit is handed to the page's onSubmit parameter, so the claim and
     * its string reach the page unchanged.
     */
    @JvmField
    public val claimBottomSheetPageLambda: @Composable (
        claims: kotlin.collections.List<com.syverix.advertdetails.domain.model.common.Claim>,
        isLoading: kotlin.Boolean,
        onClaimSubmit: (com.syverix.advertdetails.domain.model.common.Claim, kotlin.String) -> Unit,
        onDismiss: () -> Unit,
    ) -> kotlin.Unit = { claims, isLoading, onClaimSubmit, onDismiss ->
        ClaimBottomSheetPage(
            claims = claims,
            isLoading = isLoading,
            onSubmit = onClaimSubmit,
            onDismiss = onDismiss,
        )
    }

    /**
     * Only forwards the dismiss callback; the dialog gets no other input from the component.
     */
    @JvmField
    public val complaintSuccessDialogPageLambda: @Composable (
        onDismiss: () -> Unit,
    ) -> kotlin.Unit = { onDismiss ->
        ComplaintSuccessDialogPage(
            onDismiss = onDismiss,
        )
    }
}
