/*
 * Starts FullTechReportActivity for an advert, passing the advert id from the given UI state as an
 * intent extra.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import tj.somon.somontj.ui.detail.FullTechReportActivity

internal class OpenFullTechReportAction(
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState,
) : () -> Unit {
    /**
     * The id comes from the state captured when this action was built, not from any later state.
     */
    override fun invoke() {
        context.startActivity(
            Intent(context, FullTechReportActivity::class.java).putExtra(
                "net.syverix.jacars.EXTRA_AD_ITEM_ID",
                state.advertId,
            ),
        )
    }
}
