package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.UIStateManager

/**
 * Starts every advert page from the default state.
 */
class AdvertDetailStateManger : UIStateManager<AdvertDetailState>(AdvertDetailState())
