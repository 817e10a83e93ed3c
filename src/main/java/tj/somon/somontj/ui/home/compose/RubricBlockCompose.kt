/*
 * Lays out category tiles in rows of RUBRIC_COLUMNS, with shimmer placeholders for the loading
 * state. RubricBlockCompose splits the list into rows and gives each tile an equal weight. Each
 * tile is clipped by its overall index through clipShape, so only the block's outer corners are
 * rounded. RubricItem draws one tile, an image over a name, and passes the category to the click
 * callback.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import tj.somon.somontj.presentation.categoies.LiteCategory

/** Tiles per row of the rubric block. */
private const val RUBRIC_COLUMNS = 3

/**
 * The rubric tiles of the home feed, three to a row; a tap hands the category to onRubricClick.
 */
@Composable
fun RubricBlockCompose(
    rubrics: List<LiteCategory>,
    onRubricClick: (LiteCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.size1x)) {
        // Example: seven rubrics give rows of 3, 3 and 1; the last row adds two empty weighted
        // columns, and its tile, index 6, gets a plain rectangle from clipShape.
        rubrics.chunked(RUBRIC_COLUMNS).forEachIndexed { row, rowRubrics ->
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.size1x)) {
                // row * RUBRIC_COLUMNS + column is the tile's index in the whole list, which
                // clipShape maps to a corner shape.
                rowRubrics.forEachIndexed { column, rubric ->
                    RubricItem(
                        rubric = rubric,
                        onClick = onRubricClick,
                        modifier = Modifier
                            .weight(1f)
                            .clip((row * RUBRIC_COLUMNS + column).clipShape()),
                    )
                }
                // Keeps the tiles of a short last row as wide as the others.
                repeat(RUBRIC_COLUMNS - rowRubrics.size) { Column(Modifier.weight(1f)) {} }
            }
        }
    }
}

@Composable
private fun RubricItem(
    rubric: LiteCategory,
    onClick: (LiteCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's clip comes before this background, so the fill takes the rounded shape; padding
    // follows clickable, so the padded area is clickable too.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable { onClick(rubric) }
            .padding(Dimens.size2x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The URL is used when present; otherwise the bundled image resource is loaded.
        AsyncImage(
            model = rubric.imageUrl ?: rubric.imageRes,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size12x),
        )
        // A missing name shows as empty text, and longer names stop at two lines with an ellipsis.
        Text(
            text = rubric.name.orEmpty(),
            modifier = Modifier.padding(top = Dimens.size1x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * count shimmering tiles in place of the rubrics while the feed loads.
 */
@Composable
fun RubricBlockLoading(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // Indexes 0 until count are chunked like the real tiles, so a count of 0 draws no rows.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.size1x)) {
        (0 until count).chunked(RUBRIC_COLUMNS).forEach { indexes ->
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.size1x)) {
                indexes.forEach { index ->
                    Column(Modifier.weight(1f)) {
                        `ComposableSingletons$RubricComposeKt`.rubricItemLoading(index)
                    }
                }
            }
        }
    }
}

@Composable
fun RubricItemLoading(modifier: Modifier = Modifier) {
    // Each placeholder is a square filling its column, shimmering on a one-second cycle.
    ShimmerEffect(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(MaterialTheme.colorScheme.backgroundTertiary),
        durationMillis = 1000,
    )
}

/**
 * The shape of the tile at this position of a two-row block: only the block's outer corners are
 * rounded.
 */
fun Int.clipShape(): Shape {
    val radius = Dimens.size3x
    // With three columns, 0 is top-start, 2 top-end, 3 bottom-start and 5 bottom-end; 1, 4 and
    // anything past 5 stay square.
    return when (this) {
        0 -> RoundedCornerShape(topStart = radius)
        RUBRIC_COLUMNS - 1 -> RoundedCornerShape(topEnd = radius)
        RUBRIC_COLUMNS -> RoundedCornerShape(bottomStart = radius)
        2 * RUBRIC_COLUMNS - 1 -> RoundedCornerShape(bottomEnd = radius)
        else -> RectangleShape
    }
}
