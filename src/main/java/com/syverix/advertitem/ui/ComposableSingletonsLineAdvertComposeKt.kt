/*
 * Keeps Coil SubcomposeAsyncImage loading and error slot lambdas that draw ImagePlaceholder or
 * ImageError, ignoring the state they receive.
 */
package com.syverix.advertitem.ui

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Being a top-level val, every caller shares this one lambda instance.
 */
internal val lineAdvertPlaceholder: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = {
    ImagePlaceholder()
}

internal val lineAdvertError: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
    ImageError()
}
