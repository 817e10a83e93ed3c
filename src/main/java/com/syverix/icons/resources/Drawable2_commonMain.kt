/*
 * Declares one public read-only accessor on Res.drawable for each vector drawable file, each
 * backed by a private, lazily built DrawableResource. Every entry is a pair: a private top-level
 * Lazy holding the construction, and a public extension property that delegates to it with `by`,
 * so reading the property returns the Lazy's value. The resource pairs an id of the form
 * "drawable:<name>" with a single ResourceItem pointing at "<name>.xml" under this package's
 * drawable folder. Entries share no state with one another and need no call order, because each
 * one is built on its own first read.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Kotlin's lazy with no mode argument is synchronized. If several threads read ic_map_pin_32 at
 * once, the block still runs once and all of them get the same DrawableResource, and later reads
 * return that cached instance. The block only packs strings and numbers into objects; nothing in
 * this file opens the XML file it names.
 */
private val ic_map_pin_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_map_pin_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_pin_32.xml", -1, -1))) }

/**
 * An extension property cannot have a backing field or an initializer. That is why the value lives
 * in the separate private delegate above and this line only forwards to it through `by`. After the
 * first access, reading Res.drawable.ic_map_pin_32 costs one Lazy lookup.
 */
public val Res.drawable.ic_map_pin_32: DrawableResource by ic_map_pin_32_delegate

/**
 * Three strings in each entry agree: the property name, the id after "drawable:", and the file
 * name before ".xml". Here all three are ic_map_trifold_32. The id and path are plain literals, so
 * the compiler checks neither that they match the property name nor that the file exists.
 */
private val ic_map_trifold_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_map_trifold_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_trifold_32.xml", -1, -1))) }

public val Res.drawable.ic_map_trifold_32: DrawableResource by ic_map_trifold_32_delegate

/**
 * ic_medicine_fill and ic_medicine_fill_16 below are unrelated entries with their own ids, paths
 * and delegates. Nothing in the code derives one from the other, so editing or removing one leaves
 * the other untouched.
 */
private val ic_medicine_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_medicine_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_medicine_fill.xml", -1, -1))) }

public val Res.drawable.ic_medicine_fill: DrawableResource by ic_medicine_fill_delegate

/**
 * The item set holds exactly one ResourceItem whose first argument is an empty set, the same shape
 * as every entry in this file, so each id maps to a single file with no variants to choose among.
 * Every entry also passes -1 for both trailing arguments.
 */
private val ic_medicine_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_medicine_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_medicine_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_medicine_fill_16: DrawableResource by ic_medicine_fill_16_delegate

/**
 * Worked example of the naming rule: for ic_meeting_room_fill the id is "drawable:" followed by
 * "ic_meeting_room_fill". The path is the package folder, then "/drawable/", then
 * "ic_meeting_room_fill.xml", which gives
 * "composeResources/com.syverix.icons.resources/drawable/ic_meeting_room_fill.xml".
 */
private val ic_meeting_room_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_meeting_room_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_meeting_room_fill.xml", -1, -1))) }

public val Res.drawable.ic_meeting_room_fill: DrawableResource by ic_meeting_room_fill_delegate

/**
 * The path starts with "composeResources/" followed by the package name as a folder,
 * "com.syverix.icons.resources", dots included. This folder name matches the package declared at
 * the top of the file.
 */
private val ic_menu_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_menu", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_menu.xml", -1, -1))) }

/**
 * The public property is the only way callers reach this resource, and its delegate is private to
 * the file. Renaming ic_menu therefore means changing both declarations together, and the id and
 * path literals keep pointing at ic_menu.xml unless they are edited too.
 */
public val Res.drawable.ic_menu: DrawableResource by ic_menu_delegate

/**
 * The getter reads the delegate only when called, not while the file's top-level values are being
 * set up. For that reason the delegate and property could sit in either order without changing
 * what a read returns.
 */
private val ic_minus_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_minus", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_minus.xml", -1, -1))) }

public val Res.drawable.ic_minus: DrawableResource by ic_minus_delegate

private val ic_minus_circle_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_minus_circle_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_minus_circle_32.xml", -1, -1))) }

public val Res.drawable.ic_minus_circle_32: DrawableResource by ic_minus_circle_32_delegate

/**
 * Once created, the Lazy for ic_moon_32 stays referenced by a top-level val. After the first read,
 * the DrawableResource is neither rebuilt nor released through this code.
 */
private val ic_moon_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_moon_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_moon_32.xml", -1, -1))) }

public val Res.drawable.ic_moon_32: DrawableResource by ic_moon_32_delegate

/**
 * ic_new_releases and ic_new_releases_fill share a prefix but not a file. The "_fill" suffix is
 * only part of the literal name, and the code gives it no meaning of its own.
 */
private val ic_new_releases_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_new_releases", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_new_releases.xml", -1, -1))) }

public val Res.drawable.ic_new_releases: DrawableResource by ic_new_releases_delegate

private val ic_new_releases_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_new_releases_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_new_releases_fill.xml", -1, -1))) }

public val Res.drawable.ic_new_releases_fill: DrawableResource by ic_new_releases_fill_delegate

/**
 * Only the construction inside the braces is deferred. The Lazy wrapper itself is created along
 * with the file's other top-level values, so each added entry costs one small wrapper object up
 * front, not a built resource.
 */
private val ic_paper_plane_tilt_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_paper_plane_tilt_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_paper_plane_tilt_32.xml", -1, -1))) }

public val Res.drawable.ic_paper_plane_tilt_32: DrawableResource by ic_paper_plane_tilt_32_delegate

/**
 * The explicit Lazy<DrawableResource> type fixes what `by` forwards. The public property's
 * declared DrawableResource type has to match it, or the delegation does not compile.
 */
private val ic_payments_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_payments", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_payments.xml", -1, -1))) }

public val Res.drawable.ic_payments: DrawableResource by ic_payments_delegate

/**
 * ic_pencil_simple, ic_pencil_simple_32 and ic_pencil_simple_fill are three separate entries. A
 * caller picks one by property name, and no code here switches between them based on size or
 * style.
 */
private val ic_pencil_simple_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_pencil_simple", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_pencil_simple.xml", -1, -1))) }

public val Res.drawable.ic_pencil_simple: DrawableResource by ic_pencil_simple_delegate

private val ic_pencil_simple_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_pencil_simple_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_pencil_simple_32.xml", -1, -1))) }

public val Res.drawable.ic_pencil_simple_32: DrawableResource by ic_pencil_simple_32_delegate

private val ic_pencil_simple_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_pencil_simple_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_pencil_simple_fill.xml", -1, -1))) }

public val Res.drawable.ic_pencil_simple_fill: DrawableResource by ic_pencil_simple_fill_delegate

/**
 * Two reads of Res.drawable.ic_person return the same object by identity, because the delegate
 * caches its first result. Comparing repeated reads of this property with === therefore gives
 * true.
 */
private val ic_person_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_person", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_person.xml", -1, -1))) }

public val Res.drawable.ic_person: DrawableResource by ic_person_delegate

private val ic_person_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_person_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_person_fill.xml", -1, -1))) }

public val Res.drawable.ic_person_fill: DrawableResource by ic_person_fill_delegate

private val ic_person_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_person_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_person_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_person_fill_16: DrawableResource by ic_person_fill_16_delegate

private val ic_phone_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_phone", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_phone.xml", -1, -1))) }

public val Res.drawable.ic_phone: DrawableResource by ic_phone_delegate

private val ic_phone_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_phone_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_phone_32.xml", -1, -1))) }

public val Res.drawable.ic_phone_32: DrawableResource by ic_phone_32_delegate

private val ic_phone_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_phone_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_phone_fill.xml", -1, -1))) }

public val Res.drawable.ic_phone_fill: DrawableResource by ic_phone_fill_delegate

private val ic_photo_camera_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_photo_camera_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_photo_camera_fill.xml", -1, -1))) }

public val Res.drawable.ic_photo_camera_fill: DrawableResource by ic_photo_camera_fill_delegate

/**
 * Callers see only the DrawableResource value. Its id and item set are fixed at construction here,
 * and this file offers no way to change them afterwards.
 */
private val ic_place_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_place", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_place.xml", -1, -1))) }

public val Res.drawable.ic_place: DrawableResource by ic_place_delegate

private val ic_place_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_place_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_place_fill.xml", -1, -1))) }

public val Res.drawable.ic_place_fill: DrawableResource by ic_place_fill_delegate

/**
 * ic_plase is used as it stands in all three places: property, id and file name. It is a distinct
 * entry from ic_place above, with its own file ic_plase.xml, so the two can hold different
 * drawings and neither affects the other.
 */
private val ic_plase_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_plase", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_plase.xml", -1, -1))) }

public val Res.drawable.ic_plase: DrawableResource by ic_plase_delegate

/**
 * Each entry follows one pattern: a private val named <name>_delegate built with lazy, then a
 * public val Res.drawable.<name> that delegates to it. Entries are kept in ascending order of
 * name, with ic_play after ic_plase and before ic_play_circle_32.
 */
private val ic_play_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_play", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_play.xml", -1, -1))) }

public val Res.drawable.ic_play: DrawableResource by ic_play_delegate

private val ic_play_circle_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_play_circle_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_play_circle_32.xml", -1, -1))) }

public val Res.drawable.ic_play_circle_32: DrawableResource by ic_play_circle_32_delegate

private val ic_play_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_play_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_play_fill.xml", -1, -1))) }

public val Res.drawable.ic_play_fill: DrawableResource by ic_play_fill_delegate

private val ic_plus_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_plus_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_plus_32.xml", -1, -1))) }

public val Res.drawable.ic_plus_32: DrawableResource by ic_plus_32_delegate

private val ic_plus_circle_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_plus_circle_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_plus_circle_32.xml", -1, -1))) }

public val Res.drawable.ic_plus_circle_32: DrawableResource by ic_plus_circle_32_delegate

/**
 * Paths are relative, start at composeResources and use forward slashes. The same literal serves
 * every platform, since this code has no per-platform branch.
 */
private val ic_post_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_post_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_post_fill.xml", -1, -1))) }

public val Res.drawable.ic_post_fill: DrawableResource by ic_post_fill_delegate

private val ic_push_pin_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_push_pin_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_push_pin_fill.xml", -1, -1))) }

public val Res.drawable.ic_push_pin_fill: DrawableResource by ic_push_pin_fill_delegate

private val ic_question_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_question_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_question_32.xml", -1, -1))) }

public val Res.drawable.ic_question_32: DrawableResource by ic_question_32_delegate

private val ic_radius_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_radius", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_radius.xml", -1, -1))) }

public val Res.drawable.ic_radius: DrawableResource by ic_radius_delegate

/**
 * `public` is Kotlin's default visibility, so that modifier changes nothing here. The `private`
 * modifier on the delegate is what keeps the Lazy itself out of callers' reach.
 */
private val ic_redo_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_redo", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_redo.xml", -1, -1))) }

public val Res.drawable.ic_redo: DrawableResource by ic_redo_delegate

private val ic_redo_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_redo_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_redo_16.xml", -1, -1))) }

public val Res.drawable.ic_redo_16: DrawableResource by ic_redo_16_delegate

private val ic_refresh_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_refresh", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_refresh.xml", -1, -1))) }

public val Res.drawable.ic_refresh: DrawableResource by ic_refresh_delegate

/**
 * ic_refresh1 differs from ic_refresh only by the trailing digit. Because names are sorted as
 * strings it comes directly after ic_refresh, and its id "drawable:ic_refresh1" and file
 * ic_refresh1.xml are separate from that entry's.
 */
private val ic_refresh1_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_refresh1", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_refresh1.xml", -1, -1))) }

public val Res.drawable.ic_refresh1: DrawableResource by ic_refresh1_delegate

private val ic_replay_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_replay", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_replay.xml", -1, -1))) }

public val Res.drawable.ic_replay: DrawableResource by ic_replay_delegate

private val ic_restaurant_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_restaurant_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_restaurant_fill.xml", -1, -1))) }

public val Res.drawable.ic_restaurant_fill: DrawableResource by ic_restaurant_fill_delegate

private val ic_restaurant_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_restaurant_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_restaurant_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_restaurant_fill_16: DrawableResource by ic_restaurant_fill_16_delegate

private val ic_rows_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_rows_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_rows_32.xml", -1, -1))) }

public val Res.drawable.ic_rows_32: DrawableResource by ic_rows_32_delegate

private val ic_save_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_save", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_save.xml", -1, -1))) }

public val Res.drawable.ic_save: DrawableResource by ic_save_delegate

private val ic_save_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_save_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_save_fill.xml", -1, -1))) }

public val Res.drawable.ic_save_fill: DrawableResource by ic_save_fill_delegate

private val ic_school_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_school", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_school.xml", -1, -1))) }

public val Res.drawable.ic_school: DrawableResource by ic_school_delegate

private val ic_school_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_school_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_school_16.xml", -1, -1))) }

public val Res.drawable.ic_school_16: DrawableResource by ic_school_16_delegate

private val ic_seal_check_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_seal_check", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_seal_check.xml", -1, -1))) }

public val Res.drawable.ic_seal_check: DrawableResource by ic_seal_check_delegate

private val ic_seal_check_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_seal_check_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_seal_check_32.xml", -1, -1))) }

public val Res.drawable.ic_seal_check_32: DrawableResource by ic_seal_check_32_delegate

/**
 * If a lazy block throws, the synchronized Lazy stores no value, and the next read runs the block
 * again. The block here builds only sets, strings and the two resource objects.
 */
private val ic_search_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_search", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_search.xml", -1, -1))) }

public val Res.drawable.ic_search: DrawableResource by ic_search_delegate

private val ic_search_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_search_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_search_16.xml", -1, -1))) }

public val Res.drawable.ic_search_16: DrawableResource by ic_search_16_delegate

private val ic_send_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_send", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_send.xml", -1, -1))) }

public val Res.drawable.ic_send: DrawableResource by ic_send_delegate

private val ic_send_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_send_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_send_fill.xml", -1, -1))) }

public val Res.drawable.ic_send_fill: DrawableResource by ic_send_fill_delegate

/**
 * ic_setting and ic_settings differ by one letter but are independent resources with their own ids
 * and XML files. A caller that picks the wrong one gets the other drawing without any error, since
 * both properties exist.
 */
private val ic_setting_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_setting", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_setting.xml", -1, -1))) }

public val Res.drawable.ic_setting: DrawableResource by ic_setting_delegate

private val ic_settings_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_settings", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_settings.xml", -1, -1))) }

public val Res.drawable.ic_settings: DrawableResource by ic_settings_delegate

private val ic_settings_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_settings_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_settings_fill.xml", -1, -1))) }

public val Res.drawable.ic_settings_fill: DrawableResource by ic_settings_fill_delegate

private val ic_share_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_share", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_share.xml", -1, -1))) }

public val Res.drawable.ic_share: DrawableResource by ic_share_delegate

/**
 * The "_ios" suffix is only text in the literals. Nothing in this code selects this entry by
 * platform, so any platform reading the property gets this same file.
 */
private val ic_share_ios_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_share_ios", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_share_ios.xml", -1, -1))) }

public val Res.drawable.ic_share_ios: DrawableResource by ic_share_ios_delegate

private val ic_share_network_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_share_network_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_share_network_32.xml", -1, -1))) }

public val Res.drawable.ic_share_network_32: DrawableResource by ic_share_network_32_delegate

private val ic_shield_check_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shield_check_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_check_32.xml", -1, -1))) }

public val Res.drawable.ic_shield_check_32: DrawableResource by ic_shield_check_32_delegate

/**
 * ic_shield_lock, ic_shield_lock_16, ic_shield_lock_fill and ic_shield_lock_fill_16 are four
 * entries built the same way. The code provides no mapping among them, so choosing a variant is
 * left to whoever reads the properties.
 */
private val ic_shield_lock_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shield_lock", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock.xml", -1, -1))) }

public val Res.drawable.ic_shield_lock: DrawableResource by ic_shield_lock_delegate

private val ic_shield_lock_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shield_lock_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock_16.xml", -1, -1))) }

public val Res.drawable.ic_shield_lock_16: DrawableResource by ic_shield_lock_16_delegate

private val ic_shield_lock_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shield_lock_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock_fill.xml", -1, -1))) }

public val Res.drawable.ic_shield_lock_fill: DrawableResource by ic_shield_lock_fill_delegate

private val ic_shield_lock_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shield_lock_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shield_lock_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_shield_lock_fill_16: DrawableResource by ic_shield_lock_fill_16_delegate

private val ic_shop_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shop_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shop_fill.xml", -1, -1))) }

public val Res.drawable.ic_shop_fill: DrawableResource by ic_shop_fill_delegate

private val ic_shop_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_shop_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_shop_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_shop_fill_16: DrawableResource by ic_shop_fill_16_delegate

private val ic_sort_ascending_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sort_ascending", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_ascending.xml", -1, -1))) }

public val Res.drawable.ic_sort_ascending: DrawableResource by ic_sort_ascending_delegate

private val ic_sort_ascending_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sort_ascending_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_ascending_16.xml", -1, -1))) }

public val Res.drawable.ic_sort_ascending_16: DrawableResource by ic_sort_ascending_16_delegate

/**
 * Worked example for a sized name: reading Res.drawable.ic_sort_ascending_32 yields a resource
 * whose id is "drawable:ic_sort_ascending_32" and whose single path ends in
 * "drawable/ic_sort_ascending_32.xml". The "_32" stays part of the name in both strings.
 */
private val ic_sort_ascending_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sort_ascending_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_ascending_32.xml", -1, -1))) }

public val Res.drawable.ic_sort_ascending_32: DrawableResource by ic_sort_ascending_32_delegate

/**
 * The three descending entries match the three ascending ones above name for name. Each one still
 * names its own file, so the two sets can be changed independently.
 */
private val ic_sort_descending_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sort_descending", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_descending.xml", -1, -1))) }

public val Res.drawable.ic_sort_descending: DrawableResource by ic_sort_descending_delegate

private val ic_sort_descending_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sort_descending_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_descending_16.xml", -1, -1))) }

public val Res.drawable.ic_sort_descending_16: DrawableResource by ic_sort_descending_16_delegate

private val ic_sort_descending_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sort_descending_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sort_descending_32.xml", -1, -1))) }

public val Res.drawable.ic_sort_descending_32: DrawableResource by ic_sort_descending_32_delegate

private val ic_sport_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sport", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sport.xml", -1, -1))) }

public val Res.drawable.ic_sport: DrawableResource by ic_sport_delegate

private val ic_sport_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sport_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sport_fill.xml", -1, -1))) }

public val Res.drawable.ic_sport_fill: DrawableResource by ic_sport_fill_delegate

private val ic_sport_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sport_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sport_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_sport_fill_16: DrawableResource by ic_sport_fill_16_delegate

private val ic_stack_simple_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_stack_simple_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_stack_simple_32.xml", -1, -1))) }

public val Res.drawable.ic_stack_simple_32: DrawableResource by ic_stack_simple_32_delegate

/**
 * The star group has five entries here: ic_star, ic_star_16, ic_star_32, ic_star_fill and
 * ic_star_fill_16. Each has its own delegate, so reading one never initializes another.
 */
private val ic_star_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_star", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star.xml", -1, -1))) }

public val Res.drawable.ic_star: DrawableResource by ic_star_delegate

private val ic_star_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_star_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_16.xml", -1, -1))) }

public val Res.drawable.ic_star_16: DrawableResource by ic_star_16_delegate

private val ic_star_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_star_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_32.xml", -1, -1))) }

public val Res.drawable.ic_star_32: DrawableResource by ic_star_32_delegate

private val ic_star_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_star_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_fill.xml", -1, -1))) }

public val Res.drawable.ic_star_fill: DrawableResource by ic_star_fill_delegate

private val ic_star_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_star_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_star_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_star_fill_16: DrawableResource by ic_star_fill_16_delegate

private val ic_sun_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_sun_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_sun_32.xml", -1, -1))) }

public val Res.drawable.ic_sun_32: DrawableResource by ic_sun_32_delegate

private val ic_thumb_down_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumb_down", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_down.xml", -1, -1))) }

public val Res.drawable.ic_thumb_down: DrawableResource by ic_thumb_down_delegate

private val ic_thumb_down_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumb_down_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_down_fill.xml", -1, -1))) }

public val Res.drawable.ic_thumb_down_fill: DrawableResource by ic_thumb_down_fill_delegate

private val ic_thumb_up_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumb_up", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up.xml", -1, -1))) }

public val Res.drawable.ic_thumb_up: DrawableResource by ic_thumb_up_delegate

private val ic_thumb_up_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumb_up_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up_16.xml", -1, -1))) }

public val Res.drawable.ic_thumb_up_16: DrawableResource by ic_thumb_up_16_delegate

private val ic_thumb_up_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumb_up_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up_fill.xml", -1, -1))) }

public val Res.drawable.ic_thumb_up_fill: DrawableResource by ic_thumb_up_fill_delegate

private val ic_thumb_up_fill_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumb_up_fill_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumb_up_fill_16.xml", -1, -1))) }

public val Res.drawable.ic_thumb_up_fill_16: DrawableResource by ic_thumb_up_fill_16_delegate

/**
 * This name uses "thumbs", while the entries above use "thumb". The sort places it after every
 * ic_thumb_ entry because "_" orders before "s".
 */
private val ic_thumbs_down_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumbs_down_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumbs_down_32.xml", -1, -1))) }

public val Res.drawable.ic_thumbs_down_32: DrawableResource by ic_thumbs_down_32_delegate

private val ic_thumbs_up_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_thumbs_up_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_thumbs_up_32.xml", -1, -1))) }

public val Res.drawable.ic_thumbs_up_32: DrawableResource by ic_thumbs_up_32_delegate

private val ic_ticket_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_ticket_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_ticket_fill.xml", -1, -1))) }

public val Res.drawable.ic_ticket_fill: DrawableResource by ic_ticket_fill_delegate

private val ic_to_top_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_to_top", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_to_top.xml", -1, -1))) }

public val Res.drawable.ic_to_top: DrawableResource by ic_to_top_delegate

private val ic_to_top_circle_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_to_top_circle", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_to_top_circle.xml", -1, -1))) }

public val Res.drawable.ic_to_top_circle: DrawableResource by ic_to_top_circle_delegate

private val ic_to_top_circle_fill_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_to_top_circle_fill", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_to_top_circle_fill.xml", -1, -1))) }

public val Res.drawable.ic_to_top_circle_fill: DrawableResource by ic_to_top_circle_fill_delegate

private val ic_trash_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_trash_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_trash_32.xml", -1, -1))) }

public val Res.drawable.ic_trash_32: DrawableResource by ic_trash_32_delegate

/**
 * Removing an entry means deleting both its delegate and its property. Deleting only the property
 * leaves an unused private delegate, and deleting only the delegate leaves a `by` reference that
 * no longer compiles.
 */
private val ic_undo_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_undo", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_undo.xml", -1, -1))) }

public val Res.drawable.ic_undo: DrawableResource by ic_undo_delegate

private val ic_undo_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_undo_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_undo_16.xml", -1, -1))) }

public val Res.drawable.ic_undo_16: DrawableResource by ic_undo_16_delegate

private val ic_unlink_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_unlink", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_unlink.xml", -1, -1))) }

public val Res.drawable.ic_unlink: DrawableResource by ic_unlink_delegate

private val ic_unlink_16_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_unlink_16", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_unlink_16.xml", -1, -1))) }

public val Res.drawable.ic_unlink_16: DrawableResource by ic_unlink_16_delegate

/**
 * An entry added at the end follows the same form. The XML file named in its path has to exist in
 * the drawable folder for the resource to load, and nothing here checks that.
 */
private val ic_upload_simple_32_delegate: Lazy<DrawableResource> = lazy { DrawableResource("drawable:ic_upload_simple_32", setOf(ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_upload_simple_32.xml", -1, -1))) }

/**
 * Like every other accessor, this is a read-only val with only a getter. There is no setter, so
 * callers cannot replace the resource the property returns.
 */
public val Res.drawable.ic_upload_simple_32: DrawableResource by ic_upload_simple_32_delegate
