/*
 * Network-level contract for the post-ad flow, returning remote data models. Unlike the domain
 * interface, validation accepts only a map of step values, and no parameter has a default.
 */
package com.syverix.postad.internal.repositories

import android.net.Uri
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import kotlinx.coroutines.flow.Flow

interface RemotePostAdRepository {
    suspend fun getForm(step: String?, draftId: String?): PostAdStepRemote
    suspend fun validateStep(step: String?, draftId: String?, stepValues: Map<String, Any?>, isEditMode: Boolean): PostAdNextStepInfoRemote
    suspend fun uploadImage(uri: Uri): PhotoItemRemote
    fun uploadVideo(fileUri: Uri, apiKey: String, publicId: String, timestamp: Long): Flow<VideoWidgetPayloadRemote>
    suspend fun deleteVideo(publicId: String)
}
