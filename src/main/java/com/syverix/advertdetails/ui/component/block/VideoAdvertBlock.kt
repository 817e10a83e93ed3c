/*
 * Draws a full-width card of fixed height with the primary background color and 16dp rounded
 * corners, and passes the state's YouTube video id and the click callback to a private player
 * composable inside it.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.VideoAdvertBlockState
import com.syverix.palette.backgroundPrimary

@Composable
fun VideoAdvertBlock(
    state: VideoAdvertBlockState,
    onVideoClick: () -> Unit
) {
    // The 225dp height holds even when the player draws nothing. Background with a shape paints
    // only the rounded outline and does not clip the player's content to it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(225.dp)
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        VideoPlayer(state.youtubeVideoId, onVideoClick)
    }
}

// Placeholder: renders nothing yet.
@Composable
private fun VideoPlayer(videoId: String, onClick: () -> Unit) {
}
