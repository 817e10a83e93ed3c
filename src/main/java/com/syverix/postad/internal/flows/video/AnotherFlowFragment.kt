package com.syverix.postad.internal.flows.video

import com.aldenex.base.BaseComposeFragment
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel

/**
 * Base of a post-ad flow step that draws its own Compose view in onCreateView and takes its
 * navigation, effects and states from the view model like every other Compose step.
 */
abstract class AnotherFlowFragment<STATE : BaseState, VM : BaseViewModel<*, *>> : BaseComposeFragment<STATE, VM>()
