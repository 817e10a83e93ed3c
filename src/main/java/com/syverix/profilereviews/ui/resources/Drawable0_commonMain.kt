/*
 * Declares the drawable for the empty-reviews illustration, backed by a single PNG with no
 * qualifiers.
 */
package com.syverix.profilereviews.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Built once, on first access.
 */
internal val Res.drawable.reviews_empty_illustration: DrawableResource by lazy {
      DrawableResource(
      "drawable:reviews_empty_illustration",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.syverix.profilereviews.ui.resources/drawable/reviews_empty_illustration.png", -1, -1),
    )
)
    }
