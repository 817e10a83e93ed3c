/*
 * Declares the module's drawable resources as extension properties on Res.drawable. Each public
 * getter returns a private backing value that is built lazily on first access and reused after
 * that. Each resource has a single variant with no qualifiers, which points to one XML file under
 * composeResources. A new drawable needs both the getter and its backing value, with a matching id
 * and path.
 */
package com.syverix.advertitem.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

public val Res.drawable.ic_advert_premium: DrawableResource
  get() = ic_advert_premium_resource

private val ic_advert_premium_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_advert_premium", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_advert_premium.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_advert_top: DrawableResource
  get() = ic_advert_top_resource

private val ic_advert_top_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_advert_top", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_advert_top.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_eye: DrawableResource
  get() = ic_eye_resource

private val ic_eye_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_eye.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_favorite_active: DrawableResource
  get() = ic_favorite_active_resource

private val ic_favorite_active_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_active", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_favorite_active.xml", -1, -1),
      ))
    }
