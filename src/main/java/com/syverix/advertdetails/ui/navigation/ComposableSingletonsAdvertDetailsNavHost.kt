/*
 * Holds two reassignable composable lambdas for navigation destinations; each takes a back-stack
 * entry and decodes its saved arguments into the matching AdvertDetailsRoute type with toRoute.
 */
package com.syverix.advertdetails.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

internal object ComposableSingletonsAdvertDetailsNavHost {
    internal var imageGalleryContent: @Composable
    (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { it: NavBackStackEntry ->
            it.toRoute<AdvertDetailsRoute.ImageGallery>()
        }

    internal var videoPlayerContent: @Composable
    (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { it: NavBackStackEntry -> it.toRoute<AdvertDetailsRoute.VideoPlayer>() }
}
