package com.syverix.bdui.items.domain

import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Дополнительные данные для диалога.
 * @param formatter формат ввода данных (см. [InputFormatter])
 * @param options опции для выбора
 * @param priceAttributes дополнительные атрибуты для цены
 */
@Parcelize
data class DialogPayload(
    val formatter: InputFormatter? = null,
    val options: List<Option> = listOf(),
    val priceAttributes: List<PriceAttribute> = listOf()
) : DomainModel
