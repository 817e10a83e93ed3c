/*
 * Lists brochure files in a bottom sheet and opens one when it is tapped. newInstance stores the
 * title and files as BrochuresInfo arguments. initWidget reads them back, sets the toolbar title
 * and builds one NewBuildingCardBrochureItem per file. Tapping an item opens the url through the
 * injected SystemProvider and then closes the sheet. Hilt supplies systemProvider through the
 * generated base class.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build

import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardBrochureItem
import com.syverix.domain.SyverixFile
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import tj.somon.somontj.databinding.FragmentBrochuresBinding

@AndroidEntryPoint
class BrochuresBottomSheetFragment :
    Hilt_BrochuresBottomSheetFragment({ layoutInflater, container, attachToParent ->
        FragmentBrochuresBinding.inflate(layoutInflater, container, attachToParent)
    }) {

    companion object {
        fun newInstance(title: String, files: List<SyverixFile>): BrochuresBottomSheetFragment {
            return BrochuresBottomSheetFragment().apply {
                arguments = BrochuresInfo(title, files).toBundle()
            }
        }
    }

    private val adapter = GroupieAdapter()

    // Hilt sets this when the fragment attaches; reading it earlier throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var systemProvider: SystemProvider

    override fun initWidget(binding: FragmentBrochuresBinding) {
        // requireNotNull fails fast when no BrochuresInfo was stored. The version check picks the
        // typed getParcelable on API 33 and above.
        @Suppress("DEPRECATION")
        val info = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(BrochuresInfo::class.java.name, BrochuresInfo::class.java)
            } else {
                arguments?.getParcelable<BrochuresInfo>(BrochuresInfo::class.java.name)
            }
        )

        binding.toolbar.apply {
            title = info.title
            setOnMenuItemClickListener {
                if (it.itemId == net.syverix.jacars.R.id.action_close) {
                    dismissAllowingStateLoss()
                }
                // Consumes every menu click; only action_close dismisses the sheet.
                true
            }
        }
        binding.rvItems.adapter = adapter
        adapter.update(info.files.map {
            // The url is opened first and the sheet is dismissed afterwards, within the same
            // click.
            NewBuildingCardBrochureItem(file = it, onClickAction = {
                systemProvider.openUrl(it.url)
                dismissAllowingStateLoss()
            })
        })
    }
}
