package com.syverix.bdui.items.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Вариант для выбора.
 * @param id идентификатор варианта ответа
 * @param key ключ варианта ответа
 * @param label отображаемое наименование
 */
@Parcelize
data class Option(
    val id: String,
    val key: String,
    val label: String,
) : DomainModel
