/*
 * Keeps four composable lambdas that draw either a regular card or the whole publish screen from
 * fixed sample data, with event handlers that ignore every event. Two wrap a RegularCard in a
 * padded, top-start Box. The other two show the full screen, once loading and once filled from
 * previewPublishAdvertUiState. They share no state and need no call order.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview content for the publish advert redesign screen and its regular cards.
object ComposableSingletonsPublishAdvertRedesignScreen {
    private var paidRegularCardPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            RegularCard(
                ui = previewPaidRegular(),
                onEvent = { },
            )
        }
    }

    /**
     * Same layout as the paid card above; only the sample data from previewFreeRegular differs.
     */
    private var freeRegularCardPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            RegularCard(
                ui = previewFreeRegular(),
                onEvent = { },
            )
        }
    }

    /**
     * Only isLoading is passed, so every other field keeps its PublishAdvertUiState default.
     */
    private var loadingScreenPreview: @Composable () -> Unit = {
        PublishAdvertRedesignScreen(
            state = PublishAdvertUiState(isLoading = true),
            onEvent = { },
        )
    }

    private var screenPreview: @Composable () -> Unit = {
        PublishAdvertRedesignScreen(
            state = previewPublishAdvertUiState(),
            onEvent = { },
        )
    }
}
