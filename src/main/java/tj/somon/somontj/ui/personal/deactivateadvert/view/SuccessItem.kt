/*
 * A static survey-success row: its layout is inflated and bound, but bind sets nothing, so all of
 * its content comes from the layout.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemSurveySuccessBinding

class SuccessItem :
    BindableItem<ItemSurveySuccessBinding>() {

    override fun getLayout() = R.layout.item_survey_success

    override fun initializeViewBinding(view: View) = ItemSurveySuccessBinding.bind(view)

    /**
     * Nothing here depends on the position or on any data.
     */
    override fun bind(viewBinding: ItemSurveySuccessBinding, position: Int) = Unit
}
