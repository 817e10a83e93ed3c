/*
 * Renders a play card for an advert's video and, on tap, both reports the click and starts a
 * separate activity to play it. The composable returns before reading LocalContext or laying
 * anything out when the id is missing.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoAdvertBlockState
import tj.somon.somontj.ui.detail.VideoViewActivity

/**
 * The advert's external (YouTube) video: a full-width card of fixed 225.dp height with a play
 * button; a tap hands the click to onVideoClick and plays the video in VideoViewActivity. An empty
 * video id shows nothing.
 */
@Composable
fun VideoAdvertBlock(
    state: VideoAdvertBlockState,
    onVideoClick: () -> Unit
) {
    // Only emptiness is checked, so an id made of spaces still shows the card and starts the
    // player.
    if (state.youtubeVideoId.isEmpty()) return
    // The context is read here, during composition, because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(225.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .clickable {
                // The callback runs before the activity is started, so it has already fired even
                // if startActivity then throws.
                onVideoClick()
                context.startActivity(VideoViewActivity.getIntent(context, state.youtubeVideoId))
            },
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription the icon is decorative; the surrounding clickable box is
        // what takes the tap.
        Icon(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeXXL),
            tint = MaterialTheme.colorScheme.iconPrimary
        )
    }
}
