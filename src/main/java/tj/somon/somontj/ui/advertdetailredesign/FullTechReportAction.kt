/*
 * Opens FullTechReportActivity for the advert, passing state.advertId as an intent extra. The
 * state is captured when the action is built, so a newer state needs a new action.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import tj.somon.somontj.ui.detail.FullTechReportActivity

internal class FullTechReportAction(
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState,
) : () -> Unit {
    override fun invoke() {
        context
            .startActivity(
                Intent(context, FullTechReportActivity::class.java)
                    .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", state.advertId)
            )
    }
}
