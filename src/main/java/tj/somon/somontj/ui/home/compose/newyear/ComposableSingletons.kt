/*
 * Holds one shared composable lambda that shows the New Year content with a close action that does
 * nothing.
 */
package tj.somon.somontj.ui.home.compose.newyear

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val newYearContent: @Composable () -> Unit = {
        NewYearContentInternal()
    }
}
