/*
 * Lays out a header row for contacting a seller: a bold title and a secondary description stacked
 * on the left, and a fixed-size rounded image on the right. The text column takes whatever width
 * is left once the spacer and image are measured, so long text wraps instead of pushing the image
 * out of the row.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.palette.blue200
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.bold

import net.syverix.jacars.R

/**
 * The caller's modifier is applied only to the outer row, while inner elements use fresh
 * modifiers, so outside padding or sizing never reaches the texts or the image.
 */
@Composable
fun AdvertWriteToSellerTitleSection(
  title: String,
  description: String,
  modifier: Modifier = Modifier,
) {
  // Top alignment keeps the image level with the first title line even when the description wraps
  // and makes the row taller.
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // weight(1f) gives this column all width remaining after the 8dp spacer and the image, so the
    // image keeps its full size however long the texts are.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // The title is capped at two lines and cut with an ellipsis, so a long title cannot grow the
      // header without limit.
      Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.h3.bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
      )

      // With no line limit, the description wraps fully, and the row grows by its whole height.
      Text(
        text = description,
        color = MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.body1,
      )
    }

    Spacer(modifier = Modifier.width(8.dp))

    // Modifier order matters here: the size is fixed first, then a blue rounded background is
    // drawn and clipped to the same shape, and the 8dp padding comes last, so the drawable is
    // inset 8dp inside that rounded tile.
    Image(
      painter = painterResource(id = R.drawable.ic_ask_seller_logo_image),
      contentDescription = null,
      modifier = Modifier
        .size(Dimens.size20x)
        .background(blue200, RoundedCornerShape(Dimens.size10x))
        .clip(RoundedCornerShape(Dimens.size10x))
        .padding(8.dp)
    )
  }
}
