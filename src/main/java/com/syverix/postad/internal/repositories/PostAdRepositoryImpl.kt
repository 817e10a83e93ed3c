package com.syverix.postad.internal.repositories

import android.net.Uri
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.bdui.items.toDomain
import com.syverix.postad.internal.models.data.ContactOptionResultRemote
import com.syverix.postad.internal.models.data.MultiChoiceResultRemote
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdStep
import com.syverix.postad.internal.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class PostAdRepositoryImpl @Inject constructor(
    private val remoteRepository: RemotePostAdRepository,
    private val mapper: ViewItemMapper
) : PostAdRepository {

    override suspend fun getForm(step: String?, draftId: String?): PostAdStep {
        // The injected ViewItemMapper is handed to the conversion so the form's items can be
        // mapped into domain view items.
        return remoteRepository.getForm(step, draftId).toDomain(mapper)
    }

    override suspend fun validateStep(
        step: String?,
        draftId: String?,
        items: List<ViewTypeItem>,
        isEditMode: Boolean
    ): PostAdNextStepInfo {
        // put replaces any earlier entry with the same key, so when two groups or attributes write
        // one key, the later one in iteration order wins.
        val stepValues = buildMap {
            // groupBy keeps the order in which each key first appears and only creates a group
            // that has at least one element, so first() below always finds an item.
            val stepGroupedItems = items
                .groupBy { item -> item.valueKey }

            stepGroupedItems.forEach { (key, items) ->
                val representative = items.first()

                // This when has no else branch, so a group whose first item is of any other type
                // adds nothing to the map.
                when (representative) {

                    is ItemTextInput -> {
                        put(key, representative.value)
                    }

                    is ItemNumberInput -> {
                        put(key, representative.value)
                    }

                    is ItemPicker -> {
                        // Picker groups send the first picker with a non-empty value. For example,
                        // values null, "" and "12" send "12". If no picker has a value, the key is
                        // left out rather than sent empty.
                        val selected = items
                            .filterIsInstance<ItemPicker>()
                            .firstOrNull { it.value.orEmpty().isNotEmpty() }

                        selected?.let {
                            put(key, it.value)
                        }
                    }

                    is ItemPriceWithCurrency -> {
                        // A price sends its amount under the group key, its currency id under its
                        // own currency key, and each attribute under that attribute's value key.
                        put(key, representative.value)
                        put(representative.currencyKey, representative.currencyId)
                        representative.attributes.forEach { it ->
                            put(it.valueKey, it.value)
                        }
                    }

                    is ItemRadio -> {
                        // Works like the picker branch: the first radio with a non-empty value is
                        // sent, and the key is omitted when none is selected.
                        val selected = items
                            .filterIsInstance<ItemRadio>()
                            .firstOrNull { it.value.isNotEmpty() }

                        selected?.let {
                            put(key, it.value)
                        }
                    }

                    is ItemTextArea -> {
                        // A disabled text area adds nothing to the map.
                        if (representative.isEnable) {
                            // Only the remaining dialog types fall through to else, which writes
                            // under the item's own key instead of the group's value key.
                            when (representative.dialog?.type) {
                                DialogType.PRICE_WITH_CURRENCY -> {
                                    put(key, representative.value)
                                    representative.dialog?.let { dialog ->
                                        put(dialog.currencyKey.orEmpty(), dialog.currencyId)
                                        dialog.payload.priceAttributes.forEach { attr ->
                                            put(attr.valueKey, attr.value)
                                        }
                                    }
                                }

                                DialogType.MULTI_CHOICE -> {
                                    val selectedKeys = representative.values
                                    val options = representative.dialog?.payload?.options

                                    // Every dialog option is sent with a flag that tells whether
                                    // it is selected. For example, options a, b and c with b
                                    // selected give [a=false, b=true, c=false]. With no dialog or
                                    // no options, an empty list is sent.
                                    val result = options?.map { option ->
                                        MultiChoiceResultRemote(
                                            key = option.key,
                                            value = selectedKeys.any { it.key == option.key }
                                        )
                                    }
                                    put(key, result.orEmpty())
                                }

                                else -> put(representative.key, representative.value)
                            }
                        }
                    }

                    is ItemToggle -> {
                        put(key, representative.value)
                    }

                    is ItemVideoWidget -> {
                        put(key, representative.value)
                    }

                    is ItemCheckbox -> {
                        // Each checkbox in the group becomes one key/value pair, using that
                        // checkbox's own key, and the whole list goes under the group key.
                        val result = items
                            .filterIsInstance<ItemCheckbox>()
                            .map {
                                MultiChoiceResultRemote(
                                    key = it.key,
                                    value = it.value,
                                )
                            }
                        put(key, result)
                    }

                    is ItemHowToContact -> {
                        // A contact option's text value is sent only when the option requires
                        // input; otherwise its value is null.
                        put(
                            representative.key,
                            representative.contactOptions.map { option ->
                                ContactOptionResultRemote(
                                    key = option.valueKey,
                                    isSelected = option.isSelected,
                                    value = option.takeIf { it.isRequiresInput }?.value
                                )
                            }
                        )
                    }
                }
            }
        }
        val response = remoteRepository.validateStep(step, draftId, stepValues, isEditMode)
        return response.toDomain()
    }

    override fun uploadVideo(
        fileUri: Uri,
        apiKey: String,
        publicId: String,
        timestamp: Long
    ): Flow<VideoWidgetPayload> {
        // The mapping runs for each payload the upload flow emits, and only while that flow is
        // being collected.
        return remoteRepository.uploadVideo(fileUri, apiKey, publicId, timestamp)
            .map { it.toDomain() }
    }

    override suspend fun validateFlowStep(
        step: String?,
        draftId: String?,
        stepValues: Map<String, Any?>,
        isEditMode: Boolean
    ): PostAdNextStepInfo {
        // The caller's map is sent as it is, so it must already use the keys the server expects;
        // nothing is grouped or flattened here.
        return remoteRepository.validateStep(step, draftId, stepValues, isEditMode).toDomain()
    }

    override suspend fun uploadImage(uri: Uri): PhotoItem {
        return remoteRepository.uploadImage(uri).toDomain()
    }

    override suspend fun deleteVideo(publicId: String) {
        remoteRepository.deleteVideo(publicId)
    }
}
