/*
 * Adds stateless rows to a caller's lazy list, one for each transaction still waiting. Each row
 * reports a cancel tap back through onEvent as PersonalAdCardEvent.CancelOrder, so the caller
 * decides what cancelling does.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import net.syverix.jacars.R
import tj.somon.somontj.domain.remote.WaitingTransaction

// One row per waiting transaction: its message and a link that cancels the payment.
internal fun LazyListScope.waitingTransactionItems(
    items: List<WaitingTransaction>,
    onEvent: (PersonalAdCardEvent) -> Unit,
) {
  // Each transaction becomes one lazy item. No key is passed, so items are identified by their
  // position in the list.
  items(items) { item ->
    Column(modifier = Modifier) {
      // A null message still renders as an empty line rather than dropping the row.
      Text(
        text = item.getTextMessage() ?: "",
        color = MaterialTheme.colorScheme.textPositive,
        style = MaterialTheme.appTypography.body2,
        fontSize = 14.sp,
      )
      Spacer(modifier = Modifier.height(Dimens.size1x))
      // The whole link text is the tap target, and every tap sends a new cancel event.
      Text(
        text = stringResource(R.string.cancel_payment),
        modifier = Modifier.clickable { onEvent(PersonalAdCardEvent.CancelOrder(item.getTransactionId() ?: 0L)) },
        color = MaterialTheme.colorScheme.textPrimaryLink,
        style = MaterialTheme.appTypography.body2,
        fontSize = 14.sp,
      )
    }
  }
}
