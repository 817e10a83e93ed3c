/*
 * Shows an ad's benchmark info fields as a list. onCreate looks up the ad in Realm by the id from
 * the intent, gives its fields to the view model bound to the layout, and feeds the same fields as
 * rows to a Groupie adapter on a RecyclerView with vertical dividers.
 */
package tj.somon.somontj.ui.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.xwray.groupie.GroupieAdapter
import io.realm.kotlin.where
import tj.somon.somontj.databinding.FragmentFullTechReportBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.ImeiInfoField
import tj.somon.somontj.model.ImeiInfoFieldItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel

class FullTechReportActivity : BaseActivity() {

    private lateinit var binding: FragmentFullTechReportBinding

    val viewModel: FullTechReportViewModel by viewModels()
    private val groupAdapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentFullTechReportBinding.inflate(layoutInflater).apply {
            viewModel = this@FullTechReportActivity.viewModel
            lifecycleOwner = this@FullTechReportActivity
        }
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()

        // A missing extra gives 0, which is then looked up like any other id.
        val adId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", 0)
        val adItem: AdItem? = SafeRealm.get().realm().where<AdItem>()
            .equalTo("id", adId)
            .findFirst()
        // finish() does not return from onCreate, so the code below still runs; with no ad the
        // list is empty and no rows are shown.
        if (adItem == null) {
            finish()
        }

        val infoList: List<ImeiInfoField> =
            adItem?.let { adItem.getBenchmarkInfoFields() } ?: emptyList()

        viewModel.setInfoList(infoList)

        val result = infoList.map { ImeiInfoFieldItem(it) }
        groupAdapter.update(result)
        binding.rvInfoFields.apply {
            adapter = groupAdapter
            addItemDecoration(
                DividerItemDecoration(
                    this@FullTechReportActivity,
                    DividerItemDecoration.VERTICAL
                ),
            )
        }
    }
}
