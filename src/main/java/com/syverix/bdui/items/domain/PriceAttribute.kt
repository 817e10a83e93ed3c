package com.syverix.bdui.items.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Опция для цены.
 *
 * @param key ключ атрибута
 * @param valueKey ключ значения атрибута
 * @param name отображаемое наименование
 * @param value значение атрибута
 */
@Parcelize
data class PriceAttribute(
    val key: String,
    val valueKey: String,
    val name: String,
    val value: Boolean,
) : DomainModel
