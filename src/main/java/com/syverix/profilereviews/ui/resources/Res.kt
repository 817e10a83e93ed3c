package com.syverix.profilereviews.ui.resources

internal object Res {
  /**
   * Empty holder; resources attach to it as extension properties, such as
   * Res.drawable.reviews_empty_illustration.
   */
  object drawable
}
