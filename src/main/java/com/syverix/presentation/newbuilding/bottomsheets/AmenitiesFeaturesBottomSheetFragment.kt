/*
 * Lists a new building's amenity features in a bottom sheet. newInstance wraps the title and the
 * feature list in AmenitiesFeaturesInfo and stores it as the fragment's arguments. initWidget
 * reads it back, sets the toolbar title and maps each feature one-to-one onto a
 * NewBuildingCardAmenitiesFeatureItem in a Groupie-backed list. The toolbar's close action
 * dismisses the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build

import com.syverix.coreui.items.newbuilding.card.NewBuildingCardAmenitiesFeatureItem
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter

import tj.somon.somontj.databinding.FragmentFeaturesBinding

class AmenitiesFeaturesBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentFeaturesBinding>({ layoutInflater, container, attachToParent ->
        FragmentFeaturesBinding.inflate(layoutInflater, container, attachToParent)
    }) {

    companion object {
        fun newInstance(
            title: String,
            features: List<NewBuildingFeature>
        ): AmenitiesFeaturesBottomSheetFragment {
            return AmenitiesFeaturesBottomSheetFragment().apply {
                arguments = AmenitiesFeaturesInfo(title, features).toBundle()
            }
        }
    }

    private val adapter = GroupieAdapter()


    override fun initWidget(binding: FragmentFeaturesBinding) {
        // Throws if the arguments lack the model, for example when the fragment is constructed
        // directly. SDK 33 and above take the typed lookup; earlier versions take the deprecated
        // untyped call.
        @Suppress("DEPRECATION")
        val info = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(AmenitiesFeaturesInfo::class.java.name, AmenitiesFeaturesInfo::class.java)
            } else {
                arguments?.getParcelable<AmenitiesFeaturesInfo>(AmenitiesFeaturesInfo::class.java.name)
            }
        )

        binding.toolbar.apply {
            title = info.title
            setOnMenuItemClickListener {
                if (it.itemId == net.syverix.jacars.R.id.action_close) {
                    dismissAllowingStateLoss()
                }
                // Returns true for every item, so all menu clicks count as handled even though
                // only action_close does anything.
                true
            }
        }
        binding.rvItems.adapter = adapter
        // An empty feature list leaves the list empty; no placeholder item is added.
        adapter.update(info.items.map { NewBuildingCardAmenitiesFeatureItem(it) })
    }
}
