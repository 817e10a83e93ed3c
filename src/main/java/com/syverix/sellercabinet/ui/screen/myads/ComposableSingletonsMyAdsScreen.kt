/*
 * Keeps two composable lambdas as top-level values and hands them out through internal accessors,
 * so every caller gets the same lambda instance instead of a new one on each recomposition. One
 * draws a snackbar in the inverted theme colours; the other is a fixed-height spacer for use as a
 * lazy-list item.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundInverted
import com.syverix.palette.textInverted
import com.syverix.storybook.Dimens

/**
 * Colours are read from the current MaterialTheme each time the snackbar composes, so theme
 * changes show up; the action label uses the same inverted text colour as the message.
 */
private val snackbarLambda : @Composable() (SnackbarData) -> Unit =  @Composable { data -> 
            val backgroundInverted = MaterialTheme.colorScheme.backgroundInverted
            val textInverted = MaterialTheme.colorScheme.textInverted
            val actionColor = MaterialTheme.colorScheme.textInverted
            Snackbar(
                snackbarData = data,
                shape = RoundedCornerShape(Dimens.size1x),
                containerColor = backgroundInverted,
                contentColor = textInverted,
                actionColor = actionColor
            )
        }

/**
 * Declared on LazyItemScope so it can be passed directly as lazy-list item content, adding a gap
 * of Dimens.size4x.
 */
private val spacerItemLambda : @Composable() LazyItemScope.() -> Unit =  @Composable { Spacer(Modifier.height(Dimens.size4x)) }

/**
 * Returns the stored lambda rather than building a new one.
 */
internal fun snackbarContent(): @Composable (SnackbarData) -> Unit = snackbarLambda

internal fun spacerItemContent(): @Composable LazyItemScope.() -> Unit = spacerItemLambda
