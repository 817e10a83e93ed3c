/*
 * Declares drawable resource handles for a set of icon files, each as an extension property on
 * Res.drawable, so callers write Res.drawable.<name>. Every property has the same shape. On first
 * read, its lazy block builds a DrawableResource whose id is "drawable:" plus the property name.
 * That resource holds one ResourceItem with no qualifiers, pointing at the matching file under
 * composeResources/com.syverix.icons.resources/drawable. No property touches state outside its own
 * lazy holder, so the order in which callers read them does not matter. Two entries point at PNG
 * files and all the rest at XML files.
 */
package com.syverix.icons.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The lazy delegate runs its block once, on the first read, and returns that same DrawableResource
 * on every later read. Kotlin's default lazy mode synchronizes the first call, so two threads
 * reading at the same moment still end up sharing one instance.
 */
val Res.drawable.ic_credit_success: DrawableResource by lazy {
      // The set holds exactly one ResourceItem, and its qualifier set is empty, so there is no
      // locale, theme or density variant to choose between. Resolution lands on this file in every
      // environment. This path ends in .png, so the entry is raster image data rather than one of
      // the XML files used by most entries.
      DrawableResource("drawable:ic_credit_success", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_credit_success.png", -1, -1),
      ))
    }

/**
 * Each property is a top-level extension, so its lazy holder lives for the whole process once
 * built. The DrawableResource is only a handle to a path; reading the file's content is left to
 * whichever call consumes the handle.
 */
val Res.drawable.ic_cube_focus: DrawableResource by lazy {
      // The id repeats the property name after the drawable: prefix, and the file stem repeats it
      // again. Nothing derives one from another, so a rename has to change the property, the id
      // and the path together or they drift apart.
      DrawableResource("drawable:ic_cube_focus", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cube_focus.xml", -1, -1),
      ))
    }

/**
 * The _32 suffix names a separate file with its own resource. Nothing here scales ic_cube_focus to
 * produce it, so every size variant needs its own file in the drawable folder.
 */
val Res.drawable.ic_cube_focus_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_cube_focus_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cube_focus_32.xml", -1, -1),
      ))
    }

/**
 * The _fill variant is likewise its own file behind its own lazy holder. Reading
 * ic_cube_focus_fill does not build ic_cube_focus, and the reverse is also true.
 */
val Res.drawable.ic_cube_focus_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_cube_focus_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_cube_focus_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_currency_eur_32: DrawableResource by lazy {
      // The two trailing -1 arguments of ResourceItem are its offset and size. With no byte range
      // given, the file at the path is read as a whole rather than as a slice of a larger file.
      DrawableResource("drawable:ic_currency_eur_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_currency_eur_32.xml", -1, -1),
      ))
    }

/**
 * Entries run in alphabetical order of name; for example, ic_currency_eur_32 comes before
 * ic_dark_mode. A new icon therefore belongs at its sorted place among them.
 */
val Res.drawable.ic_dark_mode: DrawableResource by lazy {
      DrawableResource("drawable:ic_dark_mode", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dark_mode.xml", -1, -1),
      ))
    }

/**
 * ic_dark_mode and ic_dark_mode_fill are two independent resources. Switching between them is a
 * choice of property at the call site, not a qualifier resolved here.
 */
val Res.drawable.ic_dark_mode_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_dark_mode_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dark_mode_fill.xml", -1, -1),
      ))
    }

/**
 * With a single item and an empty qualifier set, a dark theme or another language still resolves
 * to this same XML file. A per-theme look would need a second ResourceItem carrying qualifiers,
 * added to the set.
 */
val Res.drawable.ic_declined: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined.xml", -1, -1),
      ))
    }

val Res.drawable.ic_declined_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined_fill.xml", -1, -1),
      ))
    }

/**
 * ic_declined, ic_declined_fill, ic_declined_fill_16 and ic_declined_fill_32 are four unrelated
 * lazy values. The shared stem exists only in their names and paths, so replacing one file leaves
 * the other three unchanged.
 */
val Res.drawable.ic_declined_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_declined_fill_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_declined_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_declined_fill_32.xml", -1, -1),
      ))
    }

/**
 * ic_delete and ic_delete_fill point at separate XML files. ic_delete_warning below shares the
 * stem but is a PNG, so it follows the raster path instead.
 */
val Res.drawable.ic_delete: DrawableResource by lazy {
      DrawableResource("drawable:ic_delete", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_delete.xml", -1, -1),
      ))
    }

val Res.drawable.ic_delete_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_delete_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_delete_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_delete_warning: DrawableResource by lazy {
      // Like ic_credit_success, this path ends in .png rather than .xml. Swapping its image for an
      // XML file therefore means changing the extension in this string as well as replacing the
      // file.
      DrawableResource("drawable:ic_delete_warning", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_delete_warning.png", -1, -1),
      ))
    }

val Res.drawable.ic_device_mobile_camera_32: DrawableResource by lazy {
      // The path is used exactly as written: the composeResources root, then a folder named like
      // this file's package, then drawable. Moving the files to another folder means editing every
      // path string here.
      DrawableResource("drawable:ic_device_mobile_camera_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_device_mobile_camera_32.xml", -1, -1),
      ))
    }

/**
 * ic_done_all and ic_done_all_16 are a default file and a _16 file. The two lazy holders share
 * nothing and are built separately.
 */
val Res.drawable.ic_done_all: DrawableResource by lazy {
      DrawableResource("drawable:ic_done_all", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_done_all.xml", -1, -1),
      ))
    }

val Res.drawable.ic_done_all_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_done_all_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_done_all_16.xml", -1, -1),
      ))
    }

/**
 * ic_dot, ic_dot_16, ic_dot_fill and ic_dot_fill_16 cover a plain and a fill stem, each with and
 * without _16, as four separate files. The same plain/fill by default/_16 pattern recurs for
 * ic_empty and ic_map below.
 */
val Res.drawable.ic_dot: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot.xml", -1, -1),
      ))
    }

val Res.drawable.ic_dot_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_dot_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_dot_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_dot_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_dot_fill_16.xml", -1, -1),
      ))
    }

/**
 * ic_download_simple_32 has a different stem from ic_download, not only a size suffix, so the
 * names alone do not pair them as variants of one icon.
 */
val Res.drawable.ic_download: DrawableResource by lazy {
      DrawableResource("drawable:ic_download", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_download.xml", -1, -1),
      ))
    }

val Res.drawable.ic_download_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_download_simple_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_download_simple_32.xml", -1, -1),
      ))
    }

/**
 * ic_drafts and ic_drafts_fill follow the plain/fill pairing, each backed by its own XML file.
 */
val Res.drawable.ic_drafts: DrawableResource by lazy {
      DrawableResource("drawable:ic_drafts", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_drafts.xml", -1, -1),
      ))
    }

val Res.drawable.ic_drafts_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_drafts_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_drafts_fill.xml", -1, -1),
      ))
    }

/**
 * ic_draw and ic_edit_fill_16 are unrelated entries with different stems, even though they sit
 * next to each other in the sorted order.
 */
val Res.drawable.ic_draw: DrawableResource by lazy {
      DrawableResource("drawable:ic_draw", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_draw.xml", -1, -1),
      ))
    }

val Res.drawable.ic_edit_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_edit_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_edit_fill_16.xml", -1, -1),
      ))
    }

/**
 * Like the others, this resource's only item has no qualifiers, so the one ic_email.xml file
 * serves every configuration.
 */
val Res.drawable.ic_email: DrawableResource by lazy {
      DrawableResource("drawable:ic_email", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_email.xml", -1, -1),
      ))
    }

/**
 * ic_empty, ic_empty_16, ic_empty_fill and ic_empty_fill_16 repeat the four-way plain/fill and
 * default/_16 split, with one file each.
 */
val Res.drawable.ic_empty: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty.xml", -1, -1),
      ))
    }

val Res.drawable.ic_empty_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_empty_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_empty_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_empty_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_empty_fill_16.xml", -1, -1),
      ))
    }

/**
 * ic_entertainment_fill and ic_entertainment_fill_16 are both fill variants. They differ only in
 * the _16 suffix and point at separate files.
 */
val Res.drawable.ic_entertainment_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_entertainment_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_entertainment_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_entertainment_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_entertainment_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_entertainment_fill_16.xml", -1, -1),
      ))
    }

/**
 * The stem and the numeric suffix both come from the file name. Renaming the file without editing
 * this path leaves the resource pointing at a file that is not there.
 */
val Res.drawable.ic_envelope_simple_open_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_envelope_simple_open_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_envelope_simple_open_32.xml", -1, -1),
      ))
    }

/**
 * ic_euro and ic_currency_eur_32 point at different files, so changing one image leaves the other
 * as it was.
 */
val Res.drawable.ic_euro: DrawableResource by lazy {
      DrawableResource("drawable:ic_euro", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_euro.xml", -1, -1),
      ))
    }

/**
 * ic_expand_less and ic_expand_more each come as a default file and a _16 file. The four holders
 * are independent, and none is built until it is read.
 */
val Res.drawable.ic_expand_less: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_less", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_less.xml", -1, -1),
      ))
    }

val Res.drawable.ic_expand_less_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_less_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_less_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_expand_more: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_more", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_more.xml", -1, -1),
      ))
    }

val Res.drawable.ic_expand_more_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_expand_more_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_expand_more_16.xml", -1, -1),
      ))
    }

/**
 * ic_export_32 and ic_ext_link follow the same single-item, no-qualifier shape as every other
 * entry here.
 */
val Res.drawable.ic_export_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_export_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_export_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_ext_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_ext_link", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_ext_link.xml", -1, -1),
      ))
    }

/**
 * ic_eye_32, ic_eye_fill_16 and ic_eye_slash_32 differ in both stem and suffix, and each points at
 * its own XML file.
 */
val Res.drawable.ic_eye_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_eye_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_eye_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_eye_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_eye_slash_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_slash_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_eye_slash_32.xml", -1, -1),
      ))
    }

/**
 * Only the first read of this property pays the cost of building the DrawableResource; later reads
 * return the cached instance.
 */
val Res.drawable.ic_faders_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_faders_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_faders_32.xml", -1, -1),
      ))
    }

/**
 * ic_favorit_16 and ic_favorit_fill_16 carry this spelling in the property, the id and the file
 * name alike, so callers must use it exactly as written. ic_favorite and ic_favorite_fill below
 * are separate resources with separate files.
 */
val Res.drawable.ic_favorit_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorit_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorit_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_favorit_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorit_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorit_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_favorite: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite.xml", -1, -1),
      ))
    }

val Res.drawable.ic_favorite_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite_fill.xml", -1, -1),
      ))
    }

/**
 * ic_favorite_search and ic_favorite_search_fill sort after ic_favorite_fill because of their
 * longer names, keeping the alphabetical order of the entries.
 */
val Res.drawable.ic_favorite_search: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_search", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite_search.xml", -1, -1),
      ))
    }

val Res.drawable.ic_favorite_search_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_search_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_favorite_search_fill.xml", -1, -1),
      ))
    }

/**
 * ic_file_cv and ic_file_cv_32 are a default file and a _32 file, each behind its own resource.
 */
val Res.drawable.ic_file_cv: DrawableResource by lazy {
      DrawableResource("drawable:ic_file_cv", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_file_cv.xml", -1, -1),
      ))
    }

val Res.drawable.ic_file_cv_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_file_cv_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_file_cv_32.xml", -1, -1),
      ))
    }

/**
 * ic_filter and ic_filter_fill are separate from ic_funnel_32 further down. Each points at its own
 * file, and nothing links them.
 */
val Res.drawable.ic_filter: DrawableResource by lazy {
      DrawableResource("drawable:ic_filter", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_filter.xml", -1, -1),
      ))
    }

val Res.drawable.ic_filter_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_filter_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_filter_fill.xml", -1, -1),
      ))
    }

/**
 * ic_fingerprint and ic_fingerprint_32 follow the default/_32 pairing, with one XML file each.
 */
val Res.drawable.ic_fingerprint: DrawableResource by lazy {
      DrawableResource("drawable:ic_fingerprint", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_fingerprint.xml", -1, -1),
      ))
    }

val Res.drawable.ic_fingerprint_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_fingerprint_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_fingerprint_32.xml", -1, -1),
      ))
    }

/**
 * ic_flag_fill appears only in its fill form among these entries and has no size suffix.
 */
val Res.drawable.ic_flag_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_flag_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_flag_fill.xml", -1, -1),
      ))
    }

/**
 * ic_floppy_disk_back_32, ic_fuel_pump_16 and ic_funnel_32 each carry a size suffix, and none has
 * a default-sized sibling among these entries.
 */
val Res.drawable.ic_floppy_disk_back_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_floppy_disk_back_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_floppy_disk_back_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_fuel_pump_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_fuel_pump_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_fuel_pump_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_funnel_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_funnel_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_funnel_32.xml", -1, -1),
      ))
    }

/**
 * ic_heart_32 and ic_favorite point at different files, so changing the image in one does not
 * change the other.
 */
val Res.drawable.ic_heart_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_heart_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_heart_32.xml", -1, -1),
      ))
    }

/**
 * ic_help and ic_help_fill follow the plain/fill pairing used throughout this set.
 */
val Res.drawable.ic_help: DrawableResource by lazy {
      DrawableResource("drawable:ic_help", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_help.xml", -1, -1),
      ))
    }

val Res.drawable.ic_help_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_help_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_help_fill.xml", -1, -1),
      ))
    }

/**
 * ic_history, ic_home_fill and ic_image_fill are single entries; each builds its DrawableResource
 * only when first read.
 */
val Res.drawable.ic_history: DrawableResource by lazy {
      DrawableResource("drawable:ic_history", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_history.xml", -1, -1),
      ))
    }

val Res.drawable.ic_home_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_home_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_home_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_image_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_image_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_image_fill.xml", -1, -1),
      ))
    }

/**
 * ic_info has the fullest set here: plain and fill, each at default, _16 and _32, giving six
 * independent resources and six files.
 */
val Res.drawable.ic_info: DrawableResource by lazy {
      DrawableResource("drawable:ic_info", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info.xml", -1, -1),
      ))
    }

val Res.drawable.ic_info_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_info_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_info_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_info_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_info_fill_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_info_fill_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_info_fill_32.xml", -1, -1),
      ))
    }

/**
 * ic_job_fill appears only in its fill form among these entries.
 */
val Res.drawable.ic_job_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_job_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_job_fill.xml", -1, -1),
      ))
    }

/**
 * ic_kebab and ic_kebab_32 are a default file and a _32 file, each backed by its own lazy holder.
 */
val Res.drawable.ic_kebab: DrawableResource by lazy {
      DrawableResource("drawable:ic_kebab", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_kebab.xml", -1, -1),
      ))
    }

val Res.drawable.ic_kebab_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_kebab_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_kebab_32.xml", -1, -1),
      ))
    }

/**
 * ic_layer and ic_layer_fill pair a plain file with a fill file, like ic_light_mode and
 * ic_light_mode_fill below.
 */
val Res.drawable.ic_layer: DrawableResource by lazy {
      DrawableResource("drawable:ic_layer", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_layer.xml", -1, -1),
      ))
    }

val Res.drawable.ic_layer_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_layer_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_layer_fill.xml", -1, -1),
      ))
    }

/**
 * ic_light_mode is a separate resource from ic_dark_mode. Which one appears depends on the
 * property a caller reads, since neither item carries a theme qualifier.
 */
val Res.drawable.ic_light_mode: DrawableResource by lazy {
      DrawableResource("drawable:ic_light_mode", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_light_mode.xml", -1, -1),
      ))
    }

val Res.drawable.ic_light_mode_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_light_mode_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_light_mode_fill.xml", -1, -1),
      ))
    }

/**
 * ic_link, ic_link_16 and ic_link_simple_32 point at three separate files. The simple stem marks a
 * different file, not a resize of ic_link.
 */
val Res.drawable.ic_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_link", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_link.xml", -1, -1),
      ))
    }

val Res.drawable.ic_link_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_link_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_link_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_link_simple_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_link_simple_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_link_simple_32.xml", -1, -1),
      ))
    }

/**
 * ic_list has default, _16 and _32 files, and ic_list_bullets_32, ic_list_card and
 * ic_list_card_fill are further separate resources that share only the ic_list prefix.
 */
val Res.drawable.ic_list: DrawableResource by lazy {
      DrawableResource("drawable:ic_list", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list.xml", -1, -1),
      ))
    }

val Res.drawable.ic_list_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_list_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_list_bullets_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_bullets_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_bullets_32.xml", -1, -1),
      ))
    }

val Res.drawable.ic_list_card: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_card", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_card.xml", -1, -1),
      ))
    }

val Res.drawable.ic_list_card_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_list_card_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_list_card_fill.xml", -1, -1),
      ))
    }

/**
 * ic_loader_xl ends in a word rather than a number. The code treats it like any other name, with
 * its own id and its own XML file.
 */
val Res.drawable.ic_loader: DrawableResource by lazy {
      DrawableResource("drawable:ic_loader", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_loader.xml", -1, -1),
      ))
    }

val Res.drawable.ic_loader_xl: DrawableResource by lazy {
      DrawableResource("drawable:ic_loader_xl", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_loader_xl.xml", -1, -1),
      ))
    }

/**
 * ic_location_fill_16 and ic_magnifying_glass_32 are single sized entries with no default-sized
 * siblings among these.
 */
val Res.drawable.ic_location_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_location_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_location_fill_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_magnifying_glass_32: DrawableResource by lazy {
      DrawableResource("drawable:ic_magnifying_glass_32", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_magnifying_glass_32.xml", -1, -1),
      ))
    }

/**
 * ic_mall_fill and ic_mall_fill_16 are both fill variants, differing only in the _16 suffix.
 */
val Res.drawable.ic_mall_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_mall_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_mall_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_mall_fill_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_mall_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_mall_fill_16.xml", -1, -1),
      ))
    }

/**
 * ic_map, ic_map_16, ic_map_fill and ic_map_fill_16 close the set with the four-way plain/fill and
 * default/_16 split, one file each.
 */
val Res.drawable.ic_map: DrawableResource by lazy {
      DrawableResource("drawable:ic_map", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map.xml", -1, -1),
      ))
    }

val Res.drawable.ic_map_16: DrawableResource by lazy {
      DrawableResource("drawable:ic_map_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_16.xml", -1, -1),
      ))
    }

val Res.drawable.ic_map_fill: DrawableResource by lazy {
      DrawableResource("drawable:ic_map_fill", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_fill.xml", -1, -1),
      ))
    }

val Res.drawable.ic_map_fill_16: DrawableResource by lazy {
      // As the last entry in sorted order, ic_map_fill_16 marks where a new icon whose name sorts
      // after it would go.
      DrawableResource("drawable:ic_map_fill_16", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.icons.resources/drawable/ic_map_fill_16.xml", -1, -1),
      ))
    }
