/*
 * Renders the header block of a job advert detail screen as a full-width column on the primary
 * background, with only its bottom corners rounded at 12 dp. From top to bottom it shows an 8 dp
 * gap, a price section, the description and a statistics row, all read from one
 * AdvertJobsHeaderBlockState. Tapping the description copies its text to the system clipboard and
 * confirms with a short toast.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertJobsHeaderBlockState

@Composable
fun AdvertJobsHeaderBlock(
    state: AdvertJobsHeaderBlockState
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    // Jobs launched from this scope are cancelled when the block leaves composition, so a pending
    // copy dies with the screen.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
            )
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Receives the same coroutine scope and Compose clipboard as this block.
        PricingSection(
            coroutineScope,
            clipboard,
            state.price,
            true
        )
        // Clickable is applied before padding, so the padded area is part of the tap target too.
        Text(
            modifier = Modifier
                .clickable(onClick = {
                    // Copy the description to the system clipboard and confirm with a toast
                    coroutineScope.launch {
                        // This local name hides the outer Compose clipboard; if the cast fails it
                        // is null, the copy is skipped, but the toast below still appears.
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        clipboard?.setPrimaryClip(
                            ClipData.newPlainText("", state.description.text),
                        )
                        // The toast shows the localized message, a space, then the full
                        // description, even when the visible text is cut off by maxLines.
                        Toast.makeText(
                            context,
                            context.getString(R.string.ad_has_been_copied) + " " + state.description.text,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                })
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size2x,
                ),
            text = state.description.text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3,
            overflow = TextOverflow.Ellipsis,
            maxLines = state.description.maxLines,
        )
        // The statistics row is the last child, so it sits just above the rounded bottom edge.
        StatisticsRow(state.stats)
    }
}
