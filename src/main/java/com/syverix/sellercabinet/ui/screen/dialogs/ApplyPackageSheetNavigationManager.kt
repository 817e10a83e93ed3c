package com.syverix.sellercabinet.ui.screen.dialogs

import com.aldenex.viewmodel.NavigationManager

/**
 * [NavigationManager] для ApplyPackageSheet.
 *
 * Хранит side-эффекты ([ApplyPackageSheetEffect]) для обработки на стороне Screen.
 */
class ApplyPackageSheetNavigationManager : NavigationManager<ApplyPackageSheetEffect>()
