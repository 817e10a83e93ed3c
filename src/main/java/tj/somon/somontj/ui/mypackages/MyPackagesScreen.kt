/*
 * Shows the user's packages as a screen driven entirely by a MyPackagesState.UiState, holding no
 * state of its own and reporting only a retry tap back through onEvent. MyPackagesScreen picks one
 * of four views: placeholder cards while loading, an error with a retry button, an empty-list
 * message, or a lazy list of package cards. Each card prints a block's texts and a usage bar whose
 * fill is the share of ads still left. Two color helpers turn the usage status into the label, bar
 * and track colors, so the label and bar always share a color.
 */
package tj.somon.somontj.ui.mypackages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.palette.iconSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.compose.EmptyListPlaceholder
import com.aldenex.compose.TemporaryProblem
import kotlin.ranges.coerceIn
import net.syverix.jacars.R
import tj.somon.somontj.model.MyPackagesBlock
import tj.somon.somontj.model.MyPackagesUsage
import tj.somon.somontj.model.MyPackagesUsageStatus

@Composable
internal fun MyPackagesScreen(
    state: MyPackagesState.UiState,
    onEvent: (MyPackagesEvent) -> Unit,
) {
    // The Scaffold content receives the inner paddings, which every branch except the empty
    // placeholder applies to its own root.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_primary)),
        content = { paddings ->
            when {
                // The branches are checked in order, so the loading flag wins over the failure
                // flag, and both win over an empty package list; an empty list while loading still
                // shows placeholder cards.
                state.isLoading -> {
                    MyPackageLoadingShimmer(paddings)
                }

                state.isLoadingContentFail -> {
                    // Retry only emits MyPackagesEvent.OnRetryClick; reloading happens wherever
                    // that event is handled, and this screen just redraws from the next state.
                    TemporaryProblem(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddings),
                        title = stringResource(id = R.string.common_error_title),
                        description = stringResource(id = R.string.common_error_description),
                        buttonText = stringResource(id = R.string.retry),
                        onRetry = { onEvent(MyPackagesEvent.OnRetryClick) }
                    )
                }

                state.packages.isEmpty() -> {
                    EmptyListPlaceholder(
                        title = stringResource(R.string.my_packages_empty_list),
                        icon = R.drawable.ic_cards_star_fill
                    )
                }

                else -> {
                    // Padding comes before background, so the secondary background fills only the
                    // area inside the Scaffold insets; the extra 8dp top and bottom plus 8dp
                    // spacing separates the rounded cards.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddings)
                            .background(colorResource(id = R.color.background_secondary))
                            .padding(top = 8.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Keys in a LazyColumn must be unique, so two blocks with the same blockId
                        // make Compose throw; the key also keeps each item tied to its block when
                        // the list changes.
                        items(
                            items = state.packages,
                            key = { it.blockId },
                        ) { block ->
                            MyPackageBlock(
                                block = block
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws one package card from top to bottom: title, service, expiry, then the usage label colored
 * like the bar beneath it.
 */
@Composable
private fun MyPackageBlock(block: MyPackagesBlock) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.background_primary))
            .padding(start = 16.dp, end = 16.dp)
    ) {
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = block.title,
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.appTypography.h4.bold,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = block.packageService,
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.appTypography.body1.medium,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = block.expiresAt,
            color = colorResource(R.color.text_secondary),
            style = MaterialTheme.appTypography.body2,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = block.usage.label,
            color = parseStatusProgressColor(block.usage.status),
            style = MaterialTheme.appTypography.body2
        )
        Spacer(Modifier.height(8.dp))
        MyPackagesProgressIndicator(block.usage)
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun MyPackagesProgressIndicator(usage: MyPackagesUsage) {
    // The value is the fraction of ads remaining, not used: for adsTotal 10 and adsUsed 3 it is
    // (10 - 3) / 10 = 0.7. FINISHED always gives a full bar whatever the counts.
    val rawProgress = when (usage.status) {
        MyPackagesUsageStatus.EXPIRED,
        MyPackagesUsageStatus.ACTIVE,
        MyPackagesUsageStatus.INACTIVE,
            -> {
            // Only when more ads are used than the total allows does the bar show full; for
            // adsUsed 12 of 10 the value is 1f instead of a negative share.
            if (usage.adsUsed <= usage.adsTotal) {
                (usage.adsTotal - usage.adsUsed) / usage.adsTotal.toFloat()
            } else {
                1f
            }
        }

        MyPackagesUsageStatus.FINISHED -> 1f
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The lambda clamps the value to the indicator's 0..1 range, while the unclamped
        // rawProgress goes to the track color so its zero check sees the raw number.
        LinearProgressIndicator(
            progress = { rawProgress.coerceIn(0f, 1f) },
            modifier = Modifier
                .weight(1f)
                .height(4.dp)
                .clip(RoundedCornerShape(8.dp)),
            color = parseStatusProgressColor(usage.status),
            trackColor = parseStatusTrackColor(usage.status, rawProgress),
        )
    }
}

/**
 * Five static cards whose paddings and spacers copy the layout of MyPackageBlock, so the list
 * keeps its shape when real content replaces them.
 */
@Composable
private fun MyPackageLoadingShimmer(values: PaddingValues) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .background(colorResource(id = R.color.background_secondary))
            .padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(5) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(R.color.background_primary))
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                // Each gray bar stands in for one line of MyPackageBlock; its width fraction and
                // height roughly match the text it replaces, such as 35% width for the title.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clip(RoundedCornerShape(50))
                        .fillMaxWidth(0.35f)
                        .background(colorResource(R.color.illustration_secondary))
                        .height(24.dp)
                )
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .fillMaxWidth(0.6f)
                        .background(colorResource(R.color.illustration_secondary))
                        .height(22.dp)
                )
                Spacer(Modifier.height(4.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .fillMaxWidth(0.5f)
                        .background(colorResource(R.color.illustration_secondary))
                        .height(18.dp)
                )
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .fillMaxWidth(0.5f)
                        .background(colorResource(R.color.illustration_secondary))
                        .height(18.dp)
                )
                Spacer(Modifier.height(8.dp))
                // This full-width 8dp bar stands in for the usage progress indicator.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .fillMaxWidth()
                        .background(colorResource(R.color.illustration_secondary))
                        .height(8.dp)
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun parseStatusProgressColor(status: MyPackagesUsageStatus): Color {
    // Only ACTIVE gets the brand color; EXPIRED, INACTIVE and FINISHED all fall back to
    // iconSecondary.
    return when (status) {
        MyPackagesUsageStatus.ACTIVE -> MaterialTheme.colorScheme.brandColor()
        else -> MaterialTheme.colorScheme.iconSecondary
    }
}

@Composable
private fun parseStatusTrackColor(status: MyPackagesUsageStatus, rawProgress: Float): Color {
    return when (status) {
        MyPackagesUsageStatus.ACTIVE -> {
            // A fully used package paints the whole track in the brand color
            if (rawProgress == 0f) {
                MaterialTheme.colorScheme.brandColor()
            } else {
                // Any ads left, e.g. 7 of 10 giving 0.3, keep the neutral tertiary track behind
                // the brand fill.
                MaterialTheme.colorScheme.backgroundTertiary
            }
        }

        else -> MaterialTheme.colorScheme.backgroundTertiary
    }
}
