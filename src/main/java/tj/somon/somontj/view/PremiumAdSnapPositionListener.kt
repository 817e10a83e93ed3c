/*
 * Updates the photo counter each time the image pager snaps to a new page.
 */
package tj.somon.somontj.view

import tj.somon.somontj.utils.OnSnapPositionChangeListener

class PremiumAdSnapPositionListener(private val adView: PremiumAdView) :
    OnSnapPositionChangeListener {

    override fun onSnapPositionChange(position: Int) {
        // Runs 200 ms later and reads the item count then, so position 2 of 5 images shows "3/5".
        adView.binding.topActions.textPhotoCount.postDelayed(
            {
                adView.binding.topActions.textPhotoCount.text =
                    "${position + 1}/${adView.imageAdapter.itemCount}"
            },
            200
        )
    }
}
