/*
 * Keeps Coil SubcomposeAsyncImage loading and error slot lambdas that draw ImagePlaceholder or
 * ImageJobError, ignoring the state they receive.
 */
package com.syverix.advertitem.ui

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal val gridVacancyPlaceholder: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = {
    ImagePlaceholder()
}

/**
 * Unlike the advert variants, failure shows ImageJobError rather than ImageError.
 */
internal val gridVacancyJobError: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
    ImageJobError()
}
