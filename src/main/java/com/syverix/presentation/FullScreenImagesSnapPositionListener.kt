/*
 * Sets the counter to the one-based snapped position over the adapter's item count; for example,
 * position 2 of 5 shows "3/5".
 */
package com.syverix.presentation

import tj.somon.somontj.databinding.FragmentFullscreenImagesPreviewBinding
import tj.somon.somontj.utils.OnSnapPositionChangeListener

class FullScreenImagesSnapPositionListener(
    private val binding: FragmentFullscreenImagesPreviewBinding
) : OnSnapPositionChangeListener {

    override fun onSnapPositionChange(position: Int) {
        binding.textCounter.text = "${position + 1}/${binding.rvImages.adapter?.itemCount}"
    }

}
