/*
 * Renders a home-screen fuel price card driven by a FuelBannerViewModel. The public composable
 * collects the view model's state, sends it a load event once, and forwards its one-off effects to
 * the caller's onAction callback as FuelMapAction values. Depending on state it draws a
 * fixed-height skeleton, the full banner, or nothing. The banner is a rounded column with a title
 * and "see all" header plus one row per price entry, painted over a custom two-layer blurred
 * shadow. Clicks go to the view model as an event rather than straight to onAction, so navigation
 * reaches the caller only through the effect flow.
 */
package com.syverix.fuelprices.ui.banner

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography

/**
 * Displays the fuel price banner.
 * Shows a skeleton while loading, the price banner when visible and nothing otherwise.
 * Clicking the banner sends [FuelBannerEvent.BannerClicked] to the view model.
 */
@Composable
fun FuelBannerContent(
    title: String,
    seeAllText: String,
    modifier: Modifier = Modifier,
    viewModel: FuelBannerViewModel,
    onAction: (FuelMapAction) -> Unit = {},
) {
    // collectAsState recomposes this function each time the state flow emits, starting from the
    // flow's current value.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so the load event is sent once when this composable enters composition, not
    // on every recomposition. It is sent again only if the composable leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(FuelBannerEvent.LoadBannerData)
    }

    // This is a separate effect because collect suspends for as long as the composable stays
    // composed. Placing the load call after it in the same block would never run. The onAction
    // used here is the one captured at the first composition.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is FuelBannerEffect.NavigateToFuelMap ->
                    onAction(FuelMapAction.NavigateToFuelMap)
                is FuelBannerEffect.TrackAnalytics ->
                    onAction(FuelMapAction.TrackAnalytics(effect.eventName, effect.params))
            }
        }
    }

    when {
        // Loading is checked first, so a state that is both loading and visible shows the
        // skeleton. When neither flag holds, no branch matches and nothing is emitted, so the
        // caller's modifier takes no space at all.
        state.isLoading -> FuelBannerSkeleton(modifier)
        state.isVisible -> FuelPriceBanner(
            title = title,
            seeAllText = seeAllText,
            state = state,
            onClick = { viewModel.onEvent(FuelBannerEvent.BannerClicked) },
            modifier = modifier,
        )
        // Not visible: nothing is shown.
    }
}

@Composable
private fun FuelPriceBanner(
    title: String,
    seeAllText: String,
    state: FuelBannerState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Builds one spoken label for the whole card. For example, title "Fuel prices" with a row
    // ("Diesel", "1.79") gives "Fuel prices. Diesel from 1.79. Tap to view fuel price map". With
    // no rows, only the title and the tap hint remain.
    val accessibilityDescription = buildString {
        append(title)
        state.prices.forEach { row ->
            append(". ${row.label} from ${row.formattedPrice}")
        }
        append(". Tap to view fuel price map")
    }
    // Modifier order matters. The shadow is drawn before clip, so the blur outside the card is not
    // cut away. clip precedes background and clickable, so the fill and the touch ripple stay
    // inside the 8dp corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fuelBannerShadow(
                cornerRadius = 8.dp,
                shadowColor = Color.Black.copy(alpha = 0.08f),
            )
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .clickable(onClick = onClick)
            .semantics { contentDescription = accessibilityDescription }
            .testTag("home_fuel_banner"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row: title + "See All"
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width left after the see-all text is measured,
            // which pushes the link to the right edge.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .testTag("home_fuel_banner_title"),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h3,
            )
            Text(
                text = seeAllText,
                modifier = Modifier.testTag("home_fuel_banner_see_all"),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body2,
            )
        }

        // Gap between header row and price list
        Spacer(Modifier.height(4.dp))

        // Body: fuel price rows
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows are emitted in list order. An empty list leaves only the header and the bottom
            // padding.
            state.prices.forEach { priceRow ->
                FuelPriceRow(
                    title = priceRow.label,
                    value = priceRow.formattedPrice,
                )
            }
        }
    }
}

@Composable
private fun FuelPriceRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted label fills the remaining width, so each price value lines up at the right
        // edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.copy(
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            ),
        )
    }
}

@Composable
private fun FuelBannerSkeleton(
    modifier: Modifier = Modifier,
) {
    // The height is fixed at 80dp regardless of how many price rows the loaded banner will show.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .testTag("home_fuel_banner_skeleton")
            .semantics { contentDescription = "Loading fuel prices" },
    )
}

/**
 * Draws two-layer elevation shadow: tight base shadow + soft diffuse shadow below.
 *
 * Uses [BlurMaskFilter] directly on the native [android.graphics.Paint].
 */
private fun Modifier.fuelBannerShadow(
    cornerRadius: Dp,
    shadowColor: Color,
): Modifier =
    this.drawBehind {
        // The radius is converted with the current density on each draw pass, as are the blur and
        // offset values below.
        val radius = cornerRadius.toPx()

        // Layer 1 — tight base shadow: 0dp Y-offset, 6dp blur
        drawContext.canvas.run {
            // asFrameworkPaint exposes the android.graphics.Paint so that a BlurMaskFilter can be
            // set on it. BlurMaskFilter takes its radius in pixels, hence the toPx calls.
            val paint = androidx.compose.ui.graphics.Paint()
            paint.asFrameworkPaint().apply {
                isAntiAlias = true
                // The caller's alpha (0.08 here) carries into the ARGB value, so both layers stay
                // faint.
                color = shadowColor.toArgb()
                maskFilter = android.graphics.BlurMaskFilter(
                    6.dp.toPx(),
                    android.graphics.BlurMaskFilter.Blur.NORMAL,
                )
            }
            // This layer uses exactly the card's bounds, so the 6dp blur spreads evenly past all
            // four edges.
            drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
        }

        // Layer 2 — soft diffuse shadow: 4dp Y-offset, 16dp blur
        drawContext.canvas.run {
            val paint = androidx.compose.ui.graphics.Paint()
            paint.asFrameworkPaint().apply {
                isAntiAlias = true
                color = shadowColor.toArgb()
                maskFilter = android.graphics.BlurMaskFilter(
                    16.dp.toPx(),
                    android.graphics.BlurMaskFilter.Blur.NORMAL,
                )
            }
            // Top and bottom are both shifted down by 4dp, keeping the card's height while moving
            // the wider blur downward. For example, at density 2.0 the shift is 8px. This layer is
            // painted over the first, so the shadow is darkest where the two overlap below the
            // card.
            drawRoundRect(
                0f, 4.dp.toPx(),
                size.width, size.height + 4.dp.toPx(),
                radius, radius,
                paint,
            )
        }
    }
