/*
 * Supplies the reviews screen state holder, starting from a default AdvertReviewsState.
 */
package com.syverix.advertreviews.ui.screen

import com.aldenex.viewmodel.UIStateManager

class AdvertReviewsStateManager : UIStateManager<AdvertReviewsState>(
    defaultState = AdvertReviewsState()
)
