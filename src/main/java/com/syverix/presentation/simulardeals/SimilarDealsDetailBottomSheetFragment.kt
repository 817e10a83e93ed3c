/*
 * Shows one similar deal in a bottom sheet, with its title in the toolbar and its features as
 * rows. newInstance puts the deal into the arguments and initWidget reads it back, so each
 * instance needs those arguments.
 */
package com.syverix.presentation.simulardeals

import android.os.Build
import android.os.Bundle
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.coreui.items.statistic.RealEstateSimilarDealItem
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentSimilarDealDetailBinding

class SimilarDealsDetailBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentSimilarDealDetailBinding>(
        FragmentSimilarDealDetailBinding::inflate
    ) {

    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the dialog.
        setStyle(STYLE_NORMAL, R.style.MapAdvertBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun initWidget(binding: FragmentSimilarDealDetailBinding) {
        // Reads the deal under its class-name key, which toBundle must match. If the deal is
        // absent, requireNotNull(null) throws IllegalArgumentException.
        val deal: RealEstateSimilarDeal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(RealEstateSimilarDeal::class.java.name, RealEstateSimilarDeal::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(RealEstateSimilarDeal::class.java.name)
        } ?: requireNotNull(null)

        binding.apply {
            toolbar.title = deal.title
            rvItems.adapter = adapter
            // One row per feature, in list order; update replaces earlier rows.
            adapter.update(deal.features.map { RealEstateSimilarDealItem(it.name, it.value) })
        }
    }

    companion object {
        fun newInstance(deal: RealEstateSimilarDeal): SimilarDealsDetailBottomSheetFragment {
            return SimilarDealsDetailBottomSheetFragment().apply {
                arguments = deal.toBundle()
            }
        }
    }

    override fun onPause() {
        // Closes the sheet on every pause, allowing state loss so it won't throw after state is
        // saved.
        dismissAllowingStateLoss()
        super.onPause()
    }
}
