package com.aldenex.base

/**
 * The fragment base with a binding, a view model and its states, under its library name.
 */
typealias BaseFragment<BINDING, STATE, VM> =
    tj.somon.somontj.ui.settings.presentation.BaseFragment<BINDING, STATE, VM>
