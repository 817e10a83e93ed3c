/*
 * Copies each of the nine FastFilter fields one to one into FastFilterParcelable and back, so the
 * two mappers undo each other; toBundle builds on toParcelable.
 */
package com.syverix.models.android

import android.os.Bundle
import androidx.core.os.bundleOf
import com.syverix.models.domain.FastFilter

fun FastFilter.toParcelable(): FastFilterParcelable =
    FastFilterParcelable(
        name = name,
        slug = slug,
        itemType = itemType,
        choices = choices,
        values = values,
        verboseValues = verboseValues,
        isDisplayNameForValue = isDisplayNameForValue,
        measureUnit = measureUnit,
        currencyFirst = currencyFirst,
    )

fun FastFilterParcelable.toDomain(): FastFilter =
    FastFilter(
        name = name,
        slug = slug,
        itemType = itemType,
        choices = choices,
        values = values,
        verboseValues = verboseValues,
        isDisplayNameForValue = isDisplayNameForValue,
        measureUnit = measureUnit,
        currencyFirst = currencyFirst,
    )

/**
 * The key is the Java class name of FastFilter, so a reader must fetch the value under that same
 * key.
 */
fun FastFilter.toBundle(): Bundle =
    bundleOf(FastFilter::class.java.name to toParcelable())
