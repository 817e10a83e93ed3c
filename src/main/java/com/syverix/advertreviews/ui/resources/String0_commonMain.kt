/*
 * Lazily builds one StringResource per screen string and exposes each through an extension
 * property on Res.string, so callers reach text as Res.string.reviews_empty. Each resource lists
 * one entry per language qualifier (el, mn, ru, tg) plus one entry with no qualifier, which the
 * Compose resources library uses when no language matches. Every entry points at a .cvr file by
 * path plus an offset and size, so these numbers must match those files exactly.
 */
package com.syverix.advertreviews.ui.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the resource on first read and then returns that same instance.
 * Kotlin's default lazy mode is synchronized, so concurrent first reads still build it only once.
 * The id and the key passed first both carry the same resource name.
 */
private val reviewsApplySorting : StringResource by 
        lazy { StringResource("string:reviews_apply_sorting", "reviews_apply_sorting", setOf(ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 10, 81), ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 10, 81), ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 10, 81), ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 10, 93), ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 10, 49))) }

/**
 * The getter only forwards to the private lazy value, so the extension adds no state and every
 * call yields the same object.
 */
internal val Res.string.reviews_apply_sorting : StringResource
    get() = reviewsApplySorting

/**
 * Offsets follow on from each other within one file. In the default file reviews_apply_sorting
 * spans 10 plus 49, ending at 59, and reviews_empty starts at 60, so changing one entry's length
 * shifts every later offset in that file.
 */
private val reviewsEmpty : StringResource by 
        lazy { StringResource("string:reviews_empty", "reviews_empty", setOf(ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 92, 101), ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 92, 85), ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 92, 61), ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 104, 61), ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 60, 41))) }

internal val Res.string.reviews_empty : StringResource
    get() = reviewsEmpty

/**
 * Offsets differ per language because the texts differ in length: reviews_error starts at 194 in
 * el, right after reviews_empty's 92 plus 101, but at 102 in the default file.
 */
private val reviewsError : StringResource by 
        lazy { StringResource("string:reviews_error", "reviews_error", setOf(ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 194, 141), ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 178, 129), ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 154, 141), ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 166, 141), ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 102, 77))) }

internal val Res.string.reviews_error : StringResource
    get() = reviewsError

private val reviewsRetry : StringResource by 
        lazy { StringResource("string:reviews_retry", "reviews_retry", setOf(ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 336, 57), ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 308, 57), ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 296, 45), ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 308, 65), ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 180, 29))) }

internal val Res.string.reviews_retry : StringResource
    get() = reviewsRetry

/**
 * This is the last entry in each file. In the default file it starts at 210, one past the end of
 * reviews_retry at 180 plus 29.
 */
private val reviewsSortTitle : StringResource by 
        lazy { StringResource("string:reviews_sort_title", "reviews_sort_title", setOf(ResourceItem(setOf(LanguageQualifier("el")), "composeResources/com.syverix.advertreviews.ui.resources/values-el/strings.commonMain.cvr", 394, 66), ResourceItem(setOf(LanguageQualifier("mn")), "composeResources/com.syverix.advertreviews.ui.resources/values-mn/strings.commonMain.cvr", 366, 50), ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.syverix.advertreviews.ui.resources/values-ru/strings.commonMain.cvr", 342, 62), ResourceItem(setOf(LanguageQualifier("tg")), "composeResources/com.syverix.advertreviews.ui.resources/values-tg/strings.commonMain.cvr", 374, 82), ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/values/strings.commonMain.cvr", 210, 38))) }

internal val Res.string.reviews_sort_title : StringResource
    get() = reviewsSortTitle
