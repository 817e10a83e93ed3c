/*
 * Holds one reusable composable that draws a loading rubric item.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

internal object `ComposableSingletons$RubricComposeKt` {
  /**
   * The Int argument picks the shape through clipShape(), and the item is clipped to it.
   */
  val rubricItemLoading: @Composable (Int) -> Unit =
      {
        RubricItemLoading(
            modifier = Modifier.clip(it.clipShape())
        )
      }
}
