package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * The index only selects the clip shape. The loading item itself receives no position.
 */
internal object `ComposableSingletons$RubricComposeKt` {
    // Loading item for the rubric at the given position
    internal val rubricItemLoading: @Composable (Int) -> Unit = { index: Int ->
        RubricItemLoading(
            modifier = Modifier.clip(clipShape(index)),
        )
    }
}
