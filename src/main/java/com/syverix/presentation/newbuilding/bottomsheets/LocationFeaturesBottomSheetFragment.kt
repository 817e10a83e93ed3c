/*
 * Shows a titled bottom sheet of location features for a new building. newInstance packs the title
 * and the features into LocationFeaturesInfo arguments. initWidget reads them back, sets the
 * toolbar title and close action, and shows one NewBuildingCardLocationFeatureItem per feature
 * through a Groupie adapter.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardLocationFeatureItem
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLocationFeaturesBinding
import tj.somon.somontj.helper.GlideSyverix

class LocationFeaturesBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentLocationFeaturesBinding>(FragmentLocationFeaturesBinding::inflate) {

    private val adapter: GroupieAdapter = GroupieAdapter()

    @Suppress("DEPRECATION")
    override fun initWidget(binding: FragmentLocationFeaturesBinding) {
        // Throws when the arguments hold no LocationFeaturesInfo under its qualified class name.
        // API 33 and above use the typed getter, older versions the deprecated one.
        val info: LocationFeaturesInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(LocationFeaturesInfo::class.java.name, LocationFeaturesInfo::class.java)
            else arguments?.getParcelable<LocationFeaturesInfo>(LocationFeaturesInfo::class.java.name)
        )

        with(binding.toolbar) {
            title = info.title
            // Every menu click returns true and counts as handled, but only action_close
            // dismisses. dismissAllowingStateLoss avoids the IllegalStateException that a plain
            // dismiss throws after state is saved.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_close) {
                    dismissAllowingStateLoss()
                }
                true
            }
        }

        val glide = GlideSyverix.with(binding.root)

        with(binding.rvItems) {
            adapter = this@LocationFeaturesBottomSheetFragment.adapter
        }

        val items: List<NewBuildingCardLocationFeatureItem> = info.items.map { NewBuildingCardLocationFeatureItem(it) }
        adapter.update(items)
    }

    companion object {

        fun newInstance(title: String, features: List<NewBuildingLocationFeature>): LocationFeaturesBottomSheetFragment =
            LocationFeaturesBottomSheetFragment().apply { arguments = LocationFeaturesInfo(title, features).toBundle() }
    }
}
