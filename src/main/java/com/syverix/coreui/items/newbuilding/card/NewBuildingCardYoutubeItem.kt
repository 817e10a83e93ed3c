/*
 * Embeds a YouTube player that cues the video named by a stored link. Groupie treats any two such
 * items as the same item, and only a change of link counts as changed content.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardYoutubeBinding

class NewBuildingCardYoutubeItem(
    private val videoLink: String
) : BindableItem<ItemNewBuildingCardYoutubeBinding>() {
    override fun getLayout(): Int = R.layout.item_new_building_card_youtube
    override fun isSameAs(other: Item<*>): Boolean = other is NewBuildingCardYoutubeItem
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as NewBuildingCardYoutubeItem).videoLink == videoLink

    override fun initializeViewBinding(view: View): ItemNewBuildingCardYoutubeBinding =
        ItemNewBuildingCardYoutubeBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardYoutubeBinding, position: Int) {
        // The video is cued in the ready callback because the player may not be ready when bind
        // runs. The id is the text after the last slash, so a/b/XYZ gives XYZ, and a link without
        // a slash is used whole. The video is cued at 0 seconds, which loads it without starting
        // playback.
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                val videoId = videoLink.substring(videoLink.lastIndexOf("/") + 1)
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }
}
