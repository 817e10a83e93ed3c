package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.palette.backgroundPrimary

/**
 * Content для grid items: RecommendationItem в Box на фоне backgroundPrimary.
 */
class ContentScreenItemContent(
    private val items: List<Any?>,
    private val onEvent: (Any) -> Unit,
) : @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Any item that is not a RecommendationAd throws ClassCastException, so this content fits
        // only lists of ads.
        val ad = items[index] as RecommendationAd
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both actions are remembered per onEvent and ad, so recomposition reuses the same
            // instances until either one changes.
            RecommendationItem(
                index,
                ad,
                remember(onEvent, ad) { ContentScreenClickAction(onEvent, ad) },
                remember(onEvent, ad) { ContentScreenSecondaryAction(onEvent, ad) },
            )
        }
    }
}
