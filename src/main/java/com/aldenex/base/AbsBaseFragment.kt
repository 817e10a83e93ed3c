package com.aldenex.base

/**
 * The bottom sheet base with a binding, a view model and its states, under its library name.
 */
typealias AbsBaseFragment<BINDING, ACTION, VM> =
    tj.somon.somontj.ui.personal.deactivateadvert.view.BaseBottomSheetFragment<BINDING, ACTION, VM>
