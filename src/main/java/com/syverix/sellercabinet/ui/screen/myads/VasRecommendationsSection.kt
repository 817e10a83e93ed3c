/*
 * Draws a titled, horizontally scrolling row of recommendation cards. It reports each card's
 * impression and each tap to the caller, together with the card's index in the list.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.domain.model.vas.VasRecommendation
import com.syverix.sellercabinet.domain.model.vas.VasRecommendationsSection
import com.syverix.sellercabinet.ui.component.VasRecommendationCard
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun VasRecommendationsSection(
    section: VasRecommendationsSection,
    onItemClick: (recommendation: VasRecommendation, position: Int) -> Unit,
    onItemShown: (recommendation: VasRecommendation, position: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The title and the card row are stacked with size2x between them, on a full-width primary
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(top = Dimens.size1x, bottom = Dimens.size3x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = section.title,
            style = MaterialTheme.appTypography.h4,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.padding(horizontal = Dimens.size4x)
        )
        // The horizontal content padding matches the title's size4x inset, so the first card lines
        // up with the title text while the row still scrolls edge to edge.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
        ) {
            // Keying items by adId keeps each item's state with its ad when the list reorders, so
            // adIds must be unique within the section. The LaunchedEffect below runs whenever an
            // item enters composition, so a card scrolled out of view and back reports onItemShown
            // again.
            itemsIndexed(
                items = section.items,
                key = { _, item -> item.adId }
            ) { index, item ->
                LaunchedEffect(item.adId) { onItemShown(item, index) }
                // The index is the one captured when this item was composed, so clicks report the
                // same position as the impression.
                VasRecommendationCard(
                    recommendation = item,
                    onClick = { onItemClick(item, index) }
                )
            }
        }
    }
}
