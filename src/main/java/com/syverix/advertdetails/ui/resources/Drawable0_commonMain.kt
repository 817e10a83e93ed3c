/*
 * Declares the advert-details drawable icons as DrawableResource values, each made of an id key
 * and one packaged XML file path. Every value sits behind a private lazy delegate, so it is built
 * on first read and then reused. Public extension getters on Res.drawable return these private
 * values, which makes them reachable from other files. Each resource carries a single ResourceItem
 * with an empty qualifier set, so no locale, theme or density variants are defined.
 */
package com.syverix.advertdetails.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The lazy delegate builds this value on the first read only; the default delegate synchronizes
 * that read, so threads racing on it still share one instance.
 */
private val ic_arrow_right_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_right", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_arrow_right.xml", -1, -1),
      ))
    }

  /**
     * Ask seller icon
     */
public val Res.drawable.ic_ask_seller: DrawableResource
  get() = ic_ask_seller_resource

/**
 * Backs the ic_ask_seller accessor above, whose getter returns this same object on every call
 * rather than building a new one.
 */
private val ic_ask_seller_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_ask_seller", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_ask_seller.xml", -1, -1),
      ))
    }

  /**
     * Back icon
     */
public val Res.drawable.ic_back: DrawableResource
  get() = ic_back_resource

/**
 * The id string ic_back and the file name ic_back.xml are written separately, so renaming one
 * without the other leaves them mismatched.
 */
private val ic_back_resource: DrawableResource by lazy {
      // The path includes the resource package name com.syverix.advertdetails.ui.resources. It
      // must match where the packaged file sits, or reading fails at run time rather than at build
      // time.
      DrawableResource("drawable:ic_back", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_back.xml", -1, -1),
      ))
    }

  /**
     * Chat icon
     */
public val Res.drawable.ic_chat: DrawableResource
  get() = ic_chat_resource

private val ic_chat_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_chat", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_chat.xml", -1, -1),
      ))
    }

  /**
     * Clock icon
     */
public val Res.drawable.ic_clock: DrawableResource
  get() = ic_clock_resource

private val ic_clock_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_clock", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_clock.xml", -1, -1),
      ))
    }

private val ic_cv_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_cv", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_cv.xml", -1, -1),
      ))
    }

private val ic_email_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_email", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_email.xml", -1, -1),
      ))
    }

private val ic_eye_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_eye.xml", -1, -1),
      ))
    }

  /**
     * Favorite icons
     */
public val Res.drawable.ic_favorite: DrawableResource
  get() = ic_favorite_resource

/**
 * ic_favorite and ic_favorite_filled are two separate resources, each with its own lazy value and
 * XML file; reading one never builds the other.
 */
private val ic_favorite_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_favorite.xml", -1, -1),
      ))
    }

  /**
     * Filled favorite icon
     */
public val Res.drawable.ic_favorite_filled: DrawableResource
  get() = ic_favorite_filled_resource

private val ic_favorite_filled_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_filled", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_favorite_filled.xml", -1, -1),
      ))
    }

private val ic_image_placeholder_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_image_placeholder", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_image_placeholder.xml", -1, -1),
      ))
    }

  /**
     * More options icon
     */
public val Res.drawable.ic_more_vert: DrawableResource
  get() = ic_more_vert_resource

/**
 * Accessor and backing value are paired by name: ic_more_vert returns ic_more_vert_resource, and
 * the same pattern holds for each public accessor here.
 */
private val ic_more_vert_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_more_vert", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_more_vert.xml", -1, -1),
      ))
    }

  /**
     * Online status icon
     */
public val Res.drawable.ic_online: DrawableResource
  get() = ic_online_resource

private val ic_online_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_online", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_online.xml", -1, -1),
      ))
    }

  /**
     * Phone icon
     */
public val Res.drawable.ic_phone: DrawableResource
  get() = ic_phone_resource

/**
 * Both the id prefix drawable: and the path folder drawable mark this as a drawable; every entry
 * in this file uses that same pair.
 */
private val ic_phone_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_phone", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_phone.xml", -1, -1),
      ))
    }

  /**
     * Play icon
     */
public val Res.drawable.ic_play: DrawableResource
  get() = ic_play_resource

/**
 * The getter has no backing field of its own, so each read of Res.drawable.ic_play goes through
 * the lazy delegate, which returns the stored instance after the first build.
 */
private val ic_play_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_play", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_play.xml", -1, -1),
      ))
    }

  /**
     * Share icon
     */
public val Res.drawable.ic_share: DrawableResource
  get() = ic_share_resource

private val ic_share_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_share", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_share.xml", -1, -1),
      ))
    }

private val ic_verified_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_verified", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_verified.xml", -1, -1),
      ))
    }

  /**
     * WhatsApp icon
     */
public val Res.drawable.ic_whatsapp: DrawableResource
  get() = ic_whatsapp_resource

/**
 * New icons follow the same shape: a private lazy DrawableResource, plus a public Res.drawable
 * extension getter if it must be reachable from other files.
 */
private val ic_whatsapp_resource: DrawableResource by lazy {
      DrawableResource("drawable:ic_whatsapp", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/drawable/ic_whatsapp.xml", -1, -1),
      ))
    }
