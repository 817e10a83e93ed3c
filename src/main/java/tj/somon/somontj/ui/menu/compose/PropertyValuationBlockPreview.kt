/*
 * Previews the property valuation row in light and dark themes. Its click does nothing.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
private fun PropertyValuationBlockPreview() {
    PropertyValuationRow(
        onClickAction = {}
    )
}
