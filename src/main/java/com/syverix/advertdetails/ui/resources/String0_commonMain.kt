/*
 * Declares one lazily built StringResource per text key as an extension on Res.string, so UI code
 * reaches each string by property name. Each resource pairs an id of the form "string:<key>" with
 * the bare key and a single ResourceItem that points into one shared .cvr file by offset and size.
 * The entries sit back to back in that file, each starting one byte past the end of the one
 * before, so all the properties depend on the same layout and must match the file's current
 * contents. No property reads another, and they may be read in any order.
 */
package com.syverix.advertdetails.ui.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The by lazy delegate builds the StringResource on first read and returns the same instance after
 * that; the default lazy mode is synchronized, so concurrent first reads still build it once.
 */
public val Res.string.activity_ad_recommendation_caption: StringResource by lazy {
      // The single ResourceItem has an empty qualifier set, so it carries no locale or theme
      // condition; it covers 58 bytes starting at offset 10 of the .cvr file.
      StringResource("string:activity_ad_recommendation_caption", "activity_ad_recommendation_caption", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 10, 58)
    ))
}

/**
 * The offsets chain: the previous entry ends at 10 + 58 = 68 and this one starts at 69, leaving
 * one byte between entries, and the same step holds for every entry below.
 */
public val Res.string.ad_component_virtual_tour: StringResource by lazy {
      StringResource("string:ad_component_virtual_tour", "ad_component_virtual_tour", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 69, 49)
    ))
}

/**
 * Changing the length of any earlier entry in the .cvr file shifts every later offset, starting
 * with this 119, so these numbers have to change together with the file.
 */
public val Res.string.ad_has_been_copied: StringResource by lazy {
      StringResource("string:ad_has_been_copied", "ad_has_been_copied", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 119, 38)
    ))
}

public val Res.string.advert_contact_seller_block_title: StringResource by lazy {
      StringResource("string:advert_contact_seller_block_title", "advert_contact_seller_block_title", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 158, 61)
    ))
}

public val Res.string.advert_description_language_original: StringResource by lazy {
      StringResource("string:advert_description_language_original", "advert_description_language_original", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 220, 56)
    ))
}

public val Res.string.advert_seller_online_status: StringResource by lazy {
      StringResource("string:advert_seller_online_status", "advert_seller_online_status", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 277, 43)
    ))
}

public val Res.string.advert_video_playback_error: StringResource by lazy {
      StringResource("string:advert_video_playback_error", "advert_video_playback_error", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 321, 63)
    ))
}

public val Res.string.advertise_contacts: StringResource by lazy {
      StringResource("string:advertise_contacts", "advertise_contacts", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 385, 38)
    ))
}

public val Res.string.description: StringResource by lazy {
      StringResource("string:description", "description", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 424, 35)
    ))
}

public val Res.string.report_btn_submit: StringResource by lazy {
      StringResource("string:report_btn_submit", "report_btn_submit", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 460, 49)
    ))
}

public val Res.string.report_description: StringResource by lazy {
      StringResource("string:report_description", "report_description", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 510, 82)
    ))
}

public val Res.string.report_hint: StringResource by lazy {
      StringResource("string:report_hint", "report_hint", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 593, 51)
    ))
}

public val Res.string.report_success_dialog_btn: StringResource by lazy {
      StringResource("string:report_success_dialog_btn", "report_success_dialog_btn", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 645, 41)
    ))
}

/**
 * At 153 bytes this is the largest entry; 687 + 153 = 840, and the next entry starts at 841.
 */
public val Res.string.report_success_dialog_message: StringResource by lazy {
      StringResource("string:report_success_dialog_message", "report_success_dialog_message", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 687, 153)
    ))
}

public val Res.string.report_success_dialog_title: StringResource by lazy {
      StringResource("string:report_success_dialog_title", "report_success_dialog_title", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 841, 67)
    ))
}

public val Res.string.report_title: StringResource by lazy {
      StringResource("string:report_title", "report_title", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 909, 32)
    ))
}

public val Res.string.show_less: StringResource by lazy {
      StringResource("string:show_less", "show_less", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 942, 29)
    ))
}

public val Res.string.show_more: StringResource by lazy {
      StringResource("string:show_more", "show_more", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 972, 29)
    ))
}

public val Res.string.verified: StringResource by lazy {
      StringResource("string:verified", "verified", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 1002, 28)
    ))
}

/**
 * This entry ends at 1031 + 70 = 1101, so the entry below begins at 1102.
 */
public val Res.string.view_full_technical_report: StringResource by lazy {
      StringResource("string:view_full_technical_report", "view_full_technical_report", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 1031, 70)
    ))
}

/**
 * The last entry spans offsets 1102 through 1142 (1102 + 41 - 1), so the .cvr file needs at least
 * 1143 bytes to cover it.
 */
public val Res.string.vin_checked_label: StringResource by lazy {
      StringResource("string:vin_checked_label", "vin_checked_label", setOf(
      ResourceItem(setOf(), "composeResources/com.syverix.advertdetails.ui.resources/values/strings.commonMain.cvr", 1102, 41)
    ))
}
