/*
 * Holds one post-ad screen step: draft id, step name, optional action bar, content blocks, bottom
 * controls and an optional flow, with a private step count and type.
 */
package com.syverix.postad.internal.models.domain

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl

class PostAdStep(
    val draftId: String?,
    val step: String,
    private val totalSteps: Int,
    private val stepType: StepType,
    val actionBar: ActionBar?,
    val blocks: List<ViewTypeItem>,
    val bottomControls: List<BottomControl>,
    val flow: Flow?
)
