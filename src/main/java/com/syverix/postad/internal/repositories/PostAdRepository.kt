/*
 * Domain-facing contract for the post-ad flow: it fetches form steps by optional step and draft
 * id, validates a step's input, uploads an image or video and deletes an uploaded video. Methods
 * return domain models, and validation accepts either rendered view items or a raw map of step
 * values.
 */
package com.syverix.postad.internal.repositories

import android.net.Uri
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdStep
import kotlinx.coroutines.flow.Flow

interface PostAdRepository {
    suspend fun getForm(step: String? = null, draftId: String? = null): PostAdStep

    suspend fun validateStep(
        step: String?,
        draftId: String?,
        items: List<ViewTypeItem>,
        isEditMode: Boolean = false
    ): PostAdNextStepInfo

    suspend fun validateFlowStep(
        step: String?,
        draftId: String?,
        stepValues: Map<String, Any?>,
        isEditMode: Boolean
    ): PostAdNextStepInfo

    suspend fun uploadImage(uri: Uri): PhotoItem

    /**
     * Not suspending: a video result, or an error, arrives only through the returned Flow.
     */
    fun uploadVideo(fileUri: Uri, apiKey: String, publicId: String, timestamp: Long): Flow<VideoWidgetPayload>

    suspend fun deleteVideo(publicId: String)
}
