package com.syverix.postad.internal

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.bdui.items.remote.ValidationErrorRemote
import com.syverix.bdui.items.toDomain
import com.syverix.postad.internal.models.data.CoordinatesRemote
import com.syverix.postad.internal.models.data.FlowRemote
import com.syverix.postad.internal.models.data.ImageBatchPayloadRemote
import com.syverix.postad.internal.models.data.LocationPayloadRemote
import com.syverix.postad.internal.models.data.LocationRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import com.syverix.postad.internal.models.data.VinDocumentRemote
import com.syverix.postad.internal.models.data.VinDocumentsRemote
import com.syverix.postad.internal.models.data.VinPayloadRemote
import com.syverix.postad.internal.models.domain.Coordinates
import com.syverix.postad.internal.models.domain.Flow
import com.syverix.postad.internal.models.domain.ImageBatchPayload
import com.syverix.postad.internal.models.domain.Location
import com.syverix.postad.internal.models.domain.LocationPayload
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdStep
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.models.domain.VinDocument
import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.postad.internal.models.domain.VinPayload
import com.aldenex.core.extensions.orDefault

/**
 * Blocks that the mapper turns into null are dropped, and a missing block list becomes an empty
 * list. Bottom controls are mapped before filtering, because the UNKNOWN type exists only on the
 * domain side, so controls with unrecognised types never reach the screen.
 */
internal fun PostAdStepRemote.toDomain(mapper: ViewItemMapper): PostAdStep = PostAdStep(
    draftId = draftId,
    step = step,
    totalSteps = totalSteps,
    stepType = StepType.getType(stepType),
    actionBar = actionBar?.toDomain(),
    blocks = blocks?.mapNotNull(mapper::map) ?: emptyList(),
    bottomControls = bottomControls.orEmpty().map { it.toDomain() }.filter { it.type != BottomControlType.UNKNOWN },
    flow = flow?.toDomain(),
)

/**
 * Field and message pass through unchanged, and only a missing code is replaced with an empty
 * string.
 */
internal fun ValidationErrorRemote.toDomain(): ValidationError = ValidationError(
    field = field,
    message = message,
    code = code.orEmpty(),
)

/**
 * The status and step type are resolved by the shared bdui lookups, and a missing error list
 * becomes empty, so callers can iterate it without a null check.
 */
internal fun PostAdNextStepInfoRemote.toDomain(): PostAdNextStepInfo = PostAdNextStepInfo(
    draftId = draftId,
    status = ValidationStatus.getStatus(status),
    step = step,
    nextStepType = StepType.getType(nextStepType),
    errors = errors.orEmpty().map { it.toDomain() },
)

/**
 * Each payload is optional and is converted only when present, so a flow may carry any combination
 * of the three.
 */
internal fun FlowRemote.toDomain(): Flow = Flow(
    imageBatch = imageBatch?.toDomain(),
    vinPayload = vinPayload?.toDomain(),
    locationPayload = locationPayload?.toDomain(),
)

/**
 * Documents are converted without a safe call, while each side inside them may still be absent.
 */
internal fun VinPayloadRemote.toDomain(): VinPayload = VinPayload(
    valueKey = valueKey,
    documents = documents.toDomain(),
)

/**
 * Meta, the geo point flag and the rubric id are copied as received, and only location and
 * coordinates are converted.
 */
internal fun LocationPayloadRemote.toDomain(): LocationPayload = LocationPayload(
    valueKey = valueKey,
    location = location?.toDomain(),
    coordinates = coordinates?.toDomain(),
    meta = meta,
    isHasGeoPointFeature = isHasGeoPointFeature,
    rubricId = rubricId,
)

internal fun CoordinatesRemote.toDomain(): Coordinates = Coordinates(
    latitude = latitude,
    longitude = longitude,
    zoom = zoom
)

/**
 * Nested coordinates go through the same mapper as the payload's own coordinates.
 */
internal fun LocationRemote.toDomain(): Location = Location(
    id = id,
    name = name.orEmpty(),
    slug = slug.orEmpty(),
    parentId = parentId,
    isFinal = isFinal.orDefault(),
    level = level.orDefault(),
    displayName = displayName.orEmpty(),
    coordinates = coordinates?.toDomain()
)

internal fun VinDocumentsRemote.toDomain(): VinDocuments = VinDocuments(
    front = front?.toDomain(),
    back = back?.toDomain(),
)

internal fun VinDocumentRemote.toDomain(): VinDocument = VinDocument(
    documentId = documentId,
    largeImage = largeImage,
    previewImage = previewImage,
)

/**
 * Missing image URLs become empty strings rather than null.
 */
internal fun PhotoItemRemote.toDomain(): PhotoItem = PhotoItem(
    id = id,
    fullImageUrl = fullImageUrl.orEmpty(),
    previewImageUrl = previewImageUrl.orEmpty(),
    isFloorPlan = isFloorPlan.orDefault(),
)

/**
 * Existing photos default to an empty list when absent, and maxCount passes through unchanged.
 */
internal fun ImageBatchPayloadRemote.toDomain(): ImageBatchPayload = ImageBatchPayload(
    valueKey = valueKey,
    hint = hint.orEmpty(),
    minCount = minCount.orDefault(1),
    maxCount = maxCount,
    existing = existing?.map { it.toDomain() }.orEmpty()
)
