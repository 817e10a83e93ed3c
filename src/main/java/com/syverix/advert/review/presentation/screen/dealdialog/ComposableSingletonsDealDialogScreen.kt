/*
 * Holds one shared composable lambda that draws the filled close icon, with its accessibility
 * description read from the cd_close string resource.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.advert.review.R

internal val closeIconContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.cd_close))
    }
