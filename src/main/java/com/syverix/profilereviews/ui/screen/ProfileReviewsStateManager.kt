/*
 * Holds the screen state, starting from the defaults: the pending tab is active and initial
 * loading is on.
 */
package com.syverix.profilereviews.ui.screen

import com.aldenex.viewmodel.UIStateManager

class ProfileReviewsStateManager : UIStateManager<ProfileReviewsState>(ProfileReviewsState())
