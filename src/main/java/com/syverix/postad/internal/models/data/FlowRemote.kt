/*
 * Gson model for a step's flow block, where each payload kind is optional; VinFlowViewModel reads
 * vinPayload.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class FlowRemote(

    @SerializedName("image_batch_payload")
    val imageBatch: ImageBatchPayloadRemote? = null,

    @SerializedName("vin_payload")
    val vinPayload: VinPayloadRemote? = null,

    @SerializedName("location_payload")
    val locationPayload: LocationPayloadRemote? = null

)
