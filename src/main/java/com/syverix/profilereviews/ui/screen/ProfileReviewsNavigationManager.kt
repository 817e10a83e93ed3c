/*
 * Binds the generic navigation manager to ProfileReviewsEffect as its effect type.
 */
package com.syverix.profilereviews.ui.screen

import com.aldenex.viewmodel.NavigationManager

class ProfileReviewsNavigationManager : NavigationManager<ProfileReviewsEffect>()
