package com.syverix.advertitem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import com.syverix.palette.backgroundSecondary

/** Shimmering placeholder in the shape the modifier gives, shown while an advert image loads. */
@Composable
fun AdvertItemShimmerUi(modifier: Modifier = Modifier) {
    ShimmerEffect(modifier = modifier.background(MaterialTheme.colorScheme.backgroundSecondary))
}

/** Small spinner shown while an advert image loads. */
@Composable
fun LoaderCompose(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(Dimens.iconSize))
}
