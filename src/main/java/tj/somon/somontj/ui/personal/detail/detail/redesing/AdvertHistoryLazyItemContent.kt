/*
 * Renders one advert history entry inside a lazy list item as a column of up to three text lines.
 * The first line, in the secondary color, is always shown. The action and free text lines, in the
 * primary color, appear only when they are non-empty. Each optional line brings its own small
 * spacer, so no stray gap is left when the line is skipped.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R
import tj.somon.somontj.domain.entity.HistoryLog

@Composable
internal fun LazyItemScope.AdvertHistoryLazyItemContent(items: List<HistoryLog>, index: Int) {
    // The index must lie within items; otherwise the lookup throws IndexOutOfBoundsException.
    val log = items[index]
    Column {
        // The top spacer separates this entry from the one above it in the list.
        Spacer(modifier = Modifier.height(Dimens.size4x))
        // Creation date, followed by the moderator when one is set
        Text(
            text = "${log.created}" + if (!log.moderator.isNullOrEmpty()) ", " + log.moderator else "",
            color = colorResource(R.color.text_secondary),
            style = MaterialTheme.appTypography.body2
        )
        // A null action counts as empty here, so both the spacer and the text are skipped.
        if ((log.action ?: "").isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size1x))
            Text(
                text = log.action ?: "",
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.appTypography.body1.medium
            )
        }
        // Text is rendered only when it is neither null nor empty.
        if (!log.text.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size1x))
            Text(
                text = log.text,
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.appTypography.body1
            )
        }
    }
}
