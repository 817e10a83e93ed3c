/*
 * Groups fixed, parameterless composable lambdas used as lazy layout items. The grid-scoped items
 * are a 4dp spacer, a recommendations caption, a blank card placeholder and a recommendation
 * loading item. The list-scoped items are header, features and description shimmer placeholders.
 * Colors and text style are read from MaterialTheme when each lambda composes, so the items follow
 * the current theme.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import net.syverix.jacars.R

/**
 * The class-naming rule is suppressed here for the same reason: the backticked name contains a
 * dollar sign.
 */
@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$AdvertDetailRedesignScreenKt` {
    /**
     * This adds only a 4dp vertical gap between neighbouring grid items.
     */
    internal val spacerItem: @Composable LazyGridItemScope.() -> Unit =
        { Spacer(modifier = Modifier.Companion.height(4.dp)) }

    /**
     * Each shimmer item is paired with its own trailing 4dp spacer. This matches the gap used in
     * the grid items, so the spacing stays the same while content loads.
     */
    internal val headerShimmerItem: @Composable LazyItemScope.() -> Unit =
        {
            AdvertHeaderShimmer()
            Spacer(modifier = Modifier.Companion.height(4.dp))
        }

    /**
     * This uses the same shimmer-plus-4dp-gap pattern as the header item, for the features block.
     */
    internal val featuresShimmerItem: @Composable LazyItemScope.() -> Unit =
        {
            FeaturesShimmer()
            Spacer(modifier = Modifier.Companion.height(4.dp))
        }

    /**
     * This uses the same shimmer-plus-4dp-gap pattern, for the description block.
     */
    internal val descriptionShimmerItem: @Composable LazyItemScope.() -> Unit =
        {
            DescriptionShimmer()
            Spacer(modifier = Modifier.Companion.height(4.dp))
        }

    /**
     * Only the top two corners are rounded at 12dp, and the bottom edges stay square. The theme
     * background color is read on every composition.
     */
    internal val recommendationsCaption: @Composable LazyGridItemScope.() -> Unit =
        {
            val backgroundPrimary = MaterialTheme.colorScheme.backgroundPrimary
            val shape =
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                )
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = backgroundPrimary, shape = shape),
            ) {
                // The 16dp padding sits inside the rounded box, so the background extends past the
                // text on every side.
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.activity_ad_recommendation_caption),
                    style = MaterialTheme.appTypography.body1.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
        }

    /**
     * This is an empty full-width box with a fixed 276dp height and the primary background. It
     * holds a card-sized slot with no content.
     */
    internal val cardPlaceholder: @Composable LazyGridItemScope.() -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(276.dp)
                        .background(color = MaterialTheme.colorScheme.backgroundPrimary),
            )
        }

    /**
     * This wraps RecommendationLoadingItem so that it can be used as a grid item without
     * arguments.
     */
    internal val recommendationLoadingItem: @Composable LazyGridItemScope.() -> Unit =
        {
            RecommendationLoadingItem()
        }
}
