/*
 * Runs a review flow inside its own NavHost, where the caller chooses the entry screen and
 * supplies leadId, channel and advertId. Each destination reads its typed route back with toRoute
 * and passes those values to an assisted Hilt view model factory. Each view model's
 * provideNavigation gets a lambda, started in a LaunchedEffect, that maps navigation events to the
 * next route or to onClose. The deal dialog leads to rating or negative reason, and both of those
 * lead to success after the whole back stack is cleared.
 */
package com.syverix.advert.review.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen.DEAL_DIALOG
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen.NEGATIVE_REASON
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen.RATING
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogScreen
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel
import com.syverix.advert.review.presentation.screen.dealdialog.NavDealDialogEvent
import com.syverix.advert.review.presentation.screen.negativereason.NavNegativeReasonEvent
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonScreen
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel
import com.syverix.advert.review.presentation.screen.rating.NavRatingEvent
import com.syverix.advert.review.presentation.screen.rating.RatingScreen
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel
import com.syverix.advert.review.presentation.screen.success.NavSuccessEvent
import com.syverix.advert.review.presentation.screen.success.SuccessScreen
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel
import com.aldenex.viewmodel.provideNavigation

/**
 * advertId defaults to -1 and is read only when the flow starts at RATING or NEGATIVE_REASON; from
 * DEAL_DIALOG the advertId arrives later in the Positive or Negative event.
 */
@Composable
fun ReviewFlowNavigation(
    modifier: Modifier = Modifier,
    leadId: Int,
    channel: String = "push",
    screen: ReviewStartScreen = DEAL_DIALOG,
    advertId: Int = -1,
    onClose: () -> Unit,
) {
    // The controller is created here rather than passed in, so this flow's back stack is separate
    // from any outer navigation and leaving it goes through onClose.
    val navController = rememberNavController()
    // The when covers all three start values, so Success can never be the first screen; for
    // example, RATING with advertId 7 and leadId 3 starts at Rating(7, 3, channel).
    val startDestination = when (screen) {
        DEAL_DIALOG -> ReviewScreen.DealDialog(leadId, channel)
        RATING -> ReviewScreen.Rating(advertId, leadId, channel)
        NEGATIVE_REASON -> ReviewScreen.NegativeReason(advertId, leadId, channel)
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Deal confirmation dialog
        dialog<ReviewScreen.DealDialog>(
            dialogProperties = DialogProperties()
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<ReviewScreen.DealDialog>()
            // The route arguments go into the view model's factory, and hiltViewModel scopes the
            // result to this back stack entry, so each visit to the destination has its own
            // instance.
            val vm = hiltViewModel<DealDialogViewModel, DealDialogViewModel.Factory> { factory ->
                factory.create(args.leadId, args.channel)
            }

            // Keying on Unit registers the handler once for each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                // The next route takes advertId and leadId from the event but keeps channel from
                // this dialog's own route, so the channel carries through the flow unchanged.
                vm.provideNavigation { event ->
                    when (event) {
                        is NavDealDialogEvent.Positive -> navController.navigate(
                            ReviewScreen.Rating(event.advertId, event.leadId, args.channel)
                        )

                        is NavDealDialogEvent.Negative -> navController.navigate(
                            ReviewScreen.NegativeReason(event.advertId, event.leadId, args.channel)
                        )

                        is NavDealDialogEvent.Cancel -> onClose()
                    }

                }
            }

            DealDialogScreen(model = vm)
        }

        // Rating screen
        composable<ReviewScreen.Rating> { backStackEntry ->
            val args = backStackEntry.toRoute<ReviewScreen.Rating>()
            val vm = hiltViewModel<RatingViewModel, RatingViewModel.Factory> { factory ->
                factory.create(args.advertId, args.leadId, args.channel)
            }

            LaunchedEffect(Unit) {
                vm.provideNavigation { event ->
                    when (event) {
                        is NavRatingEvent.NavigateToSuccess -> navController.navigate(
                            ReviewScreen.Success(args.advertId)
                        ) {
                            // Popping up to the graph id inclusively removes every entry, so
                            // Success is left alone on the stack and back cannot return to the
                            // submitted rating.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }

                        is NavRatingEvent.NavigateBack -> {
                            // Back here ends the whole flow through onClose instead of popping to
                            // the deal dialog, even when that dialog is still below on the stack.
                            onClose()
                        }
                    }
                }
            }

            RatingScreen(model = vm)
        }

        // Negative reason screen
        composable<ReviewScreen.NegativeReason> { backStackEntry ->
            val args = backStackEntry.toRoute<ReviewScreen.NegativeReason>()
            val vm =
                hiltViewModel<NegativeReasonViewModel, NegativeReasonViewModel.Factory> { factory ->
                    factory.create(args.advertId, args.leadId, args.channel)
                }

            LaunchedEffect(Unit) {
                vm.provideNavigation { event ->
                    when (event) {
                        is NavNegativeReasonEvent.NavigateToSuccess -> navController.navigate(
                            ReviewScreen.Success(args.advertId)
                        ) {
                            // As with rating, the stack is cleared so that the reason form cannot
                            // be reached again after it has been submitted.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }

                        is NavNegativeReasonEvent.NavigateBack -> {
                            onClose()
                        }
                    }

                }
            }

            NegativeReasonScreen(model = vm)
        }

        // Success screen
        composable<ReviewScreen.Success> { backStackEntry ->
            val args = backStackEntry.toRoute<ReviewScreen.Success>()
            // Success needs only advertId, which comes from the route built by the screen before
            // it.
            val vm = hiltViewModel<SuccessViewModel, SuccessViewModel.Factory> { factory ->
                factory.create(args.advertId)
            }

            LaunchedEffect(Unit) {
                vm.provideNavigation { event ->
                    when (event) {
                        is NavSuccessEvent.NavigateClose -> {
                            // Close is the only event this screen sends, and it always ends the
                            // flow.
                            onClose()
                        }
                    }
                }
            }

            SuccessScreen(viewModel = vm,)
        }
    }
}
