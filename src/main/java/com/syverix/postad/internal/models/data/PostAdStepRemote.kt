/*
 * Gson model for one post-ad step form: its draft id, name and type, server-driven UI blocks, an
 * optional flow payload, bottom controls and an action bar.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.controls.ActionBarRemote
import com.syverix.bdui.items.remote.controls.BottomControlRemote

class PostAdStepRemote {

    @SerializedName("draft_id")
    var draftId: String? = null

    @SerializedName("step")
    lateinit var step: String

    @SerializedName("step_type")
    lateinit var stepType: String

    /**
     * Unlike the other keys, this one is camelCase "totalSteps" in the JSON.
     */
    @SerializedName("totalSteps")
    var totalSteps: Int = 0

    @SerializedName("blocks")
    var blocks: List<RemoteViewTypeItem>? = null

    /**
     * When this or its vinPayload is null, VinFlowViewModel stops loading without starting the VIN
     * flow.
     */
    @SerializedName("flow")
    var flow: FlowRemote? = null

    @SerializedName("bottom_control")
    var bottomControls: List<BottomControlRemote>? = null

    @SerializedName("action_bar")
    var actionBar: ActionBarRemote? = null

}
