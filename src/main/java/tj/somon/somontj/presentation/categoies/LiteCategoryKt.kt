/*
 * Builds fixed LiteCategory entries from Resources: an all-categories entry and a new-buildings
 * entry, both with negative ids and negative serverOrder values.
 */
@file:JvmName("LiteCategoryKt")

package tj.somon.somontj.presentation.categoies

import android.content.res.Resources

import net.syverix.jacars.R

private val LOADING_CATEGORY = LiteCategory(-99999)

fun Resources.ALL_CATEGORY() = LiteCategory(
    -1,
    getString(R.string.all_ad_categories),
    imageRes = R.drawable.ic_all_categories,
    serverOrder = -2
)

/**
 * The bundled drawable is set only when imageUrl is null, so exactly one image source is filled.
 */
fun Resources.ALL_NEW_BUILDING_CATEGORY(imageUrl: String? = null) = LiteCategory(
    -999,
    getString(R.string.new_building_category),
    imageUrl = imageUrl,
    imageRes = if (imageUrl == null) R.drawable.ic_newbuilding else null,
    serverOrder = -1
)
