package com.syverix.home_evaluation.error_dialog.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import net.syverix.jacars.R

// Content of the "come back later" outlined button
internal val comeBackLaterButtonContent: @Composable RowScope.() -> Unit = {
   Text(
      text = stringResource(R.string.btn_come_back_later),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.textPrimary,
      textAlign = TextAlign.Center,
      style = MaterialTheme.appTypography.body1,
   )
}

// Dialog with a no-op event handler
internal val homeEvaluationErrorDialogPreview: @Composable () -> Unit = {
   HomeEvaluationErrorDialog({})
}
