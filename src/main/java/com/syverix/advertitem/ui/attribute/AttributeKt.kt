/*
 * Maps a domain AdvertItemAttribute field by field into the UI Attribute the composables render.
 */
@file:JvmName("AttributeKt")

package com.syverix.advertitem.ui.attribute

import com.syverix.advertitem.domain.model.AdvertItemAttribute

fun AdvertItemAttribute.toAttribute(): Attribute = Attribute(
    iconUrl = iconUrl,
    value = value,
    measureUnit = measureUnit,
    splitter = splitter,
)
