/*
 * Hosts the advert detail flow as a navigation graph that starts on the detail page for the given
 * advert. Effects from the detail page are turned into navigation to the gallery, the complaint
 * sheet or the success dialog, and all other effects go to onEvent. Each destination reads its
 * arguments with toRoute. The complaint flag is held above the graph, so the claim sheet sees
 * state that outlives any one destination.
 */
package com.syverix.advertdetails.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import kotlinx.coroutines.launch

/**
 * mapContent is not used here but is handed unchanged to the detail page, which supplies its
 * coordinates, zoom and callbacks.
 */
@Composable
fun AdvertDetailsNavHost(
    component: AdvertDetailsComponent,
    advertId: Int,
    modifier: Modifier = Modifier,
    type: AdvertDetailRemoteConfigType = AdvertDetailRemoteConfigType.NEW_DESIGN,
    controller: NavHostController = rememberNavController(),
    onEvent: (AdvertDetailEffect) -> Unit,
    mapContent: @Composable (lat: Double, lng: Double, zoom: Float, showPreview: Boolean, onMapClick: () -> Unit, onBitmapCaptured: (ImageBitmap) -> Unit) -> Unit,
) {
    // Declared outside NavHost so the value is kept while the user moves between destinations, and
    // is given to the claim sheet.
    var isComplaintSuccess by remember { mutableStateOf(false) }

    NavHost(
            navController = controller,
            startDestination = AdvertDetailsRoute.AdvertDetail(advertId = advertId),
            modifier = modifier
    ) {
        composable<AdvertDetailsRoute.AdvertDetail> { backStackEntry ->
            val args = backStackEntry.toRoute<AdvertDetailsRoute.AdvertDetail>()
            // The effect handler intercepts three effect kinds as navigation inside this graph;
            // every other effect falls through to the caller's onEvent.
            component.advertDetailPage(
                    args.advertId,
                    type,
                    { effect ->
                        when (effect) {
                            is AdvertDetailEffect.ShowComplainDialog -> {
                                // Claims go into the route as two parallel lists, slugs and
                                // reasons, matched by index; the claim sheet rebuilds the pairs.
                                controller.navigate(
                                        AdvertDetailsRoute.ClaimSheet(
                                                slugs = effect.claims.map { it.slug },
                                                reasons = effect.claims.map { it.reason }
                                        )
                                )
                            }
                            // Matched by equality rather than by type, since ShowComplainSuccess
                            // carries no data.
                            AdvertDetailEffect.ShowComplainSuccess -> {
                                controller.navigate(AdvertDetailsRoute.ClaimSuccess)
                            }
                            is AdvertDetailEffect.ShowGalleryFullScreen -> {
                                controller.navigate(
                                        AdvertDetailsRoute.GalleryFullScreen(
                                                images = effect.images,
                                                initialIndex = effect.initialIndex,
                                                title = effect.title,
                                                isFavorite = effect.isFavorite,
                                                showContactButton = effect.showContactButton,
                                                shareLink = effect.shareLink,
                                                advertId = effect.advertId
                                        )
                                )
                            }
                            else -> onEvent(effect)
                        }
                    },
                    mapContent
            )
        }

        composable<AdvertDetailsRoute.GalleryFullScreen> { backStackEntry ->
            val args = backStackEntry.toRoute<AdvertDetailsRoute.GalleryFullScreen>()

            // Local state for favorite status in Fullscreen so we can update UI immediately
            var isFavorite by remember { mutableStateOf(args.isFavorite) }
            // The scope is cancelled when this destination leaves composition, so a toggle request
            // still running at that point is cancelled with it.
            val coroutineScope = rememberCoroutineScope()

            // Both the close callback and the last (complain) callback pop the gallery back to the
            // detail page. No favourite request is tracked here, so the button never shows loading.
            component.galleryFullScreenPage(
                    args.images,
                    args.initialIndex,
                    args.title,
                    isFavorite,
                    false,
                    { controller.popBackStack() },
                    { onEvent(AdvertDetailEffect.ShareAdvert(args.shareLink)) },
                    {
                        // The local flag flips before the request starts, so the icon changes at
                        // once. Starting from false, it becomes true and the use case is called
                        // with isFavorite = true.
                        isFavorite = !isFavorite
                        coroutineScope.launch {
                            component.toggleFavoriteUseCase(
                                    advertId = args.advertId,
                                    isFavorite = isFavorite
                            )
                        }
                    },
                    { controller.popBackStack() }
            )
        }

        // Image gallery and video player routes take fixed content lambdas and pass no arguments
        // from this host.
        composable<AdvertDetailsRoute.ImageGallery>(content = ComposableSingletonsAdvertDetailsNavHost.imageGalleryContent)

        composable<AdvertDetailsRoute.VideoPlayer>(content = ComposableSingletonsAdvertDetailsNavHost.videoPlayerContent)

        dialog<AdvertDetailsRoute.ClaimSheet>(
                dialogProperties = DialogProperties()
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<AdvertDetailsRoute.ClaimSheet>()
            // zip stops at the shorter list, so 3 slugs and 2 reasons give only 2 claims; equal
            // lengths keep every pair.
            val claims =
                    args.slugs.zip(args.reasons) { slug, reason ->
                        Claim(slug = slug, reason = reason)
                    }

            // The submit callback closes the sheet and then opens the success dialog, so the
            // dialog replaces the sheet rather than stacking on top of it. The dismiss callback
            // only pops the sheet.
            component.claimBottomSheetPage(
                    claims,
                    isComplaintSuccess,
                    { _, _ ->
                        isComplaintSuccess = true
                        isComplaintSuccess = false
                        controller.popBackStack()
                        controller.navigate(AdvertDetailsRoute.ClaimSuccess)
                    },
                    { controller.popBackStack() }
            )
        }

        dialog<AdvertDetailsRoute.ClaimSuccess>(
                dialogProperties = DialogProperties()
        ) {
            // Dismissing the success dialog pops it and returns to whatever is below it on the
            // back stack, normally the detail page.
            component.complaintSuccessDialogPage({ controller.popBackStack() })
        }
    }
}
