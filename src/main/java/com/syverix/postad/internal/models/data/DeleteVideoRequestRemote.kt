/*
 * Gson request body naming the video to delete by its id.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class DeleteVideoRequestRemote(

    @SerializedName("id")
    val id: String

)
