/*
 * Exposes a set of icons as extension properties on the Res.drawable object, each backed by its
 * own private lazily built DrawableResource. Reading a property such as Res.drawable.ic_warning
 * runs its lazy block once. That block pairs an id of the form "drawable:<name>" with one
 * ResourceItem whose path is composeResources/com.syverix.icons.resources/drawable/<name>.xml.
 * Later reads return that same instance. Entries share no state and need no call order, since each
 * one builds itself on its first read. Adding an icon takes one private Lazy plus one public
 * property, with the id and file name matching.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * lazy without a mode argument uses Kotlin's synchronized mode, so two threads reading
 * Res.drawable.ic_user_32 at once still run this block only once and both receive the same
 * DrawableResource.
 */
private val ic_user_32Lazy: Lazy<DrawableResource> = lazy {
    // The id and the path carry the same name, ic_user_32. The id is "drawable:" plus the name,
    // and the path is the package's drawable folder plus the name and ".xml". Every entry below
    // follows this rule.
    DrawableResource(
  "drawable:ic_user_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_user_32.xml", -1, -1),
    )
)
}

/**
 * The by clause forwards each read to ic_user_32Lazy.value, so the Lazy is the only storage. The
 * extension adds no field to the Res.drawable object.
 */
public val Res.drawable.ic_user_32: DrawableResource by ic_user_32Lazy

/**
 * Nothing is allocated for an icon until its property is first read, so an icon that is never
 * accessed never gets a DrawableResource.
 */
private val ic_user_circle_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_user_circle_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_user_circle_32.xml", -1, -1),
    )
)
}

/**
 * This is reachable as Res.drawable.ic_user_circle_32 because drawable is the object nested inside
 * Res, and these properties extend that object's type.
 */
public val Res.drawable.ic_user_circle_32: DrawableResource by ic_user_circle_32Lazy

private val ic_verified_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_16: DrawableResource by ic_verified_16Lazy

/**
 * Names that differ only by a suffix, such as ic_verified_fill here and ic_verified_fill_16 next,
 * are separate entries with separate ids and files. No entry refers to another.
 */
private val ic_verified_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_fill: DrawableResource by ic_verified_fillLazy

private val ic_verified_fill_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_fill_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_fill_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_fill_16: DrawableResource by ic_verified_fill_16Lazy

/**
 * The unsuffixed ic_verified_user and the suffixed variants after it each build their own object.
 * Reading one does not trigger the lazy block of any other.
 */
private val ic_verified_userLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_user", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_user.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_user: DrawableResource by ic_verified_userLazy

private val ic_verified_user_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_user_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_user_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_user_16: DrawableResource by ic_verified_user_16Lazy

/**
 * The id "drawable:ic_verified_user_fill" and the file ic_verified_user_fill.xml must name the
 * same icon as the property ic_verified_user_fill, as in every other entry here.
 */
private val ic_verified_user_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_user_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_user_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_user_fill: DrawableResource by ic_verified_user_fillLazy

private val ic_verified_user_fill_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_verified_user_fill_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_verified_user_fill_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_verified_user_fill_16: DrawableResource by ic_verified_user_fill_16Lazy

/**
 * Because ic_visibilityLazy is private, the public property below is the only way to reach it.
 * That keeps the single cached instance inside this file.
 */
private val ic_visibilityLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_visibility", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_visibility.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_visibility: DrawableResource by ic_visibilityLazy

/**
 * The path is relative, starting at composeResources, and is built from the package name
 * com.syverix.icons.resources followed by the drawable folder, the same prefix used throughout.
 */
private val ic_visibility_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_visibility_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_visibility_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_visibility_16: DrawableResource by ic_visibility_16Lazy

private val ic_visibility_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_visibility_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_visibility_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_visibility_fill: DrawableResource by ic_visibility_fillLazy

private val ic_visibility_offLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_visibility_off", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_visibility_off.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_visibility_off: DrawableResource by ic_visibility_offLazy

private val ic_visibility_off_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_visibility_off_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_visibility_off_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_visibility_off_fill: DrawableResource by ic_visibility_off_fillLazy

/**
 * Each entry is self-contained, so changing this id or path alters only what
 * Res.drawable.ic_wallet_fill returns.
 */
private val ic_wallet_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_wallet_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_wallet_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_wallet_fill: DrawableResource by ic_wallet_fillLazy

private val ic_wand_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_wand_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_wand_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_wand_16: DrawableResource by ic_wand_16Lazy

/**
 * For ic_wand_field_fill_16 the rule gives id "drawable:ic_wand_field_fill_16" and file
 * ic_wand_field_fill_16.xml, which is exactly what the block below passes.
 */
private val ic_wand_field_fill_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_wand_field_fill_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_wand_field_fill_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_wand_field_fill_16: DrawableResource by ic_wand_field_fill_16Lazy

private val ic_wand_starsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_wand_stars", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_wand_stars.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_wand_stars: DrawableResource by ic_wand_starsLazy

private val ic_wand_stars_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_wand_stars_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_wand_stars_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_wand_stars_fill: DrawableResource by ic_wand_stars_fillLazy

/**
 * Every id in this file is distinct and tied to one property name. For example, ic_warning and
 * ic_warning_32 differ by "_32" in the id, in the path and in the property.
 */
private val ic_warningLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning: DrawableResource by ic_warningLazy

private val ic_warning_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_32: DrawableResource by ic_warning_32Lazy

private val ic_warning_amberLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_amber", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_amber: DrawableResource by ic_warning_amberLazy

/**
 * Since the initializer only builds plain objects from constant strings, the first read of this
 * property does no file access within this file's own code.
 */
private val ic_warning_amber_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_amber_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_amber_16: DrawableResource by ic_warning_amber_16Lazy

private val ic_warning_amber_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_amber_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_amber_fill: DrawableResource by ic_warning_amber_fillLazy

private val ic_warning_amber_fill_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_amber_fill_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_amber_fill_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_amber_fill_32: DrawableResource by ic_warning_amber_fill_32Lazy

/**
 * The set is built with setOf, so it holds exactly the one listed ResourceItem, as in all other
 * entries.
 */
private val ic_warning_circle_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_circle_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_circle_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_circle_32: DrawableResource by ic_warning_circle_32Lazy

private val ic_warning_fillLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_fill", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_fill.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_fill: DrawableResource by ic_warning_fillLazy

private val ic_warning_fill_16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_fill_16", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_fill_16.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_fill_16: DrawableResource by ic_warning_fill_16Lazy

/**
 * ic_warning_fill_32 is distinct from ic_warning_fill and ic_warning_fill_16 above; each of the
 * three has its own Lazy and its own file.
 */
private val ic_warning_fill_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_warning_fill_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_warning_fill_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_warning_fill_32: DrawableResource by ic_warning_fill_32Lazy

private val ic_whatsappLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_whatsapp", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_whatsapp.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_whatsapp: DrawableResource by ic_whatsappLazy

/**
 * The property type is declared explicitly as DrawableResource, so callers get the resource itself
 * and never the Lazy behind it.
 */
private val ic_whatsapp_logo_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_whatsapp_logo_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_whatsapp_logo_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_whatsapp_logo_32: DrawableResource by ic_whatsapp_logo_32Lazy

/**
 * Entries run in alphabetical order of name, from ic_user_32 at the top to ic_zeelme at the end.
 */
private val ic_x_circle_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_x_circle_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_x_circle_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_x_circle_32: DrawableResource by ic_x_circle_32Lazy

private val ic_x_small_32Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_x_small_32", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_x_small_32.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_x_small_32: DrawableResource by ic_x_small_32Lazy

/**
 * This is the last entry; it follows the same id, path and single-item pattern as every entry
 * above it.
 */
private val ic_zeelmeLazy: Lazy<DrawableResource> = lazy {
    DrawableResource(
  "drawable:ic_zeelme", 
    setOf(
      ResourceItem(setOf(), 
    "composeResources/com.syverix.icons.resources/drawable/ic_zeelme.xml", -1, -1),
    )
)
}

public val Res.drawable.ic_zeelme: DrawableResource by ic_zeelmeLazy
