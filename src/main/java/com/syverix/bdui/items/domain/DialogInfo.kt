package com.syverix.bdui.items.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Описание диалога.
 * @param type тип диалога (см. [DialogType])
 * @param title название диалога
 * @param currencyId id валюты
 * @param currencyKey ключ валюты
 * @param payload дополнительные данные (см. [DialogPayload])
 */
@Parcelize
data class DialogInfo(
    val type: DialogType,
    val title: String,
    val currencyId: String?,
    val currencyKey: String?,
    val payload: DialogPayload,
) : DomainModel
