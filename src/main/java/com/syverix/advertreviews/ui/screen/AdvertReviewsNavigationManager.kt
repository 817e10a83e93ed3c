/*
 * Binds the shared NavigationManager base to this screen's effect type, adding nothing else.
 */
package com.syverix.advertreviews.ui.screen

import com.aldenex.viewmodel.NavigationManager

class AdvertReviewsNavigationManager :
    NavigationManager<AdvertReviewsEffect>()
