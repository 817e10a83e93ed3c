/*
 * Screen events sent to the view model; only back navigation exists.
 */
package com.syverix.presentation.newbuilding.features

sealed class NewBuildingFeaturesEvent {
    object Back : NewBuildingFeaturesEvent()
}
