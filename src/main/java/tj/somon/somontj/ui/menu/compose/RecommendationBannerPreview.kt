/*
 * Previews the recommendation banner in both themes. Its click and dismiss callbacks do nothing.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
private fun RecommendationBannerPreview() {
    RecommendationBanner(
        onClickAction = {},
        onDismissAction = {}
    )
}
