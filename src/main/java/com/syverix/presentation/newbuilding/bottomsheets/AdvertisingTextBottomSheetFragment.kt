/*
 * Shows an advertising title and its full description in a bottom sheet. newInstance packs both
 * strings into an AdvertisingText and stores it as the fragment's arguments. initWidget unpacks
 * that model, puts the title in the header and renders the description as a single list item
 * through a Groupie adapter. The close icon dismisses the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build

import com.syverix.coreui.items.newbuilding.card.AdvertisingTextFullTextItem
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter

import tj.somon.somontj.databinding.FragmentAdvertisingTextBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class AdvertisingTextBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAdvertisingTextBinding>({ layoutInflater, container, attachToParent ->
        FragmentAdvertisingTextBinding.inflate(layoutInflater, container, attachToParent)
    }) {
    private val adapter = GroupieAdapter()

    companion object {
        fun newInstance(
            title: String,
            description: String
        ): AdvertisingTextBottomSheetFragment {
            return AdvertisingTextBottomSheetFragment().apply {
                // Arguments are kept when the fragment is recreated, so initWidget reads the model
                // from them rather than from fields.
                arguments = AdvertisingText(title, description).toBundle()
            }
        }
    }

    override fun initWidget(binding: FragmentAdvertisingTextBinding) {
        // requireNotNull throws IllegalArgumentException when the fragment was built without
        // newInstance. API 33 and above use the typed getParcelable; older versions use the
        // deprecated untyped call, which is why the warning is suppressed.
        @Suppress("DEPRECATION")
        val info = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(AdvertisingText::class.java.name, AdvertisingText::class.java)
            } else {
                arguments?.getParcelable<AdvertisingText>(AdvertisingText::class.java.name)
            }
        )

        binding.textTitle.text = info.title
        // dismissAllowingStateLoss still closes the sheet after the host's state has been saved,
        // instead of throwing.
        binding.iconClose.setSingleOnClickListener { dismissAllowingStateLoss() }
        binding.rvAdvertising.adapter = adapter

        // The list always holds exactly one item, the whole description.
        adapter.update(
            listOf(
                AdvertisingTextFullTextItem(info.description)
            )
        )
    }
}
