/*
 * Links each wire type string to an enum constant, so incoming strings can be turned into a fixed
 * set of types.
 */
package com.syverix.bdui.common

enum class ViewType(val type: String) {

    // Base
    UNKNOWN(type = "unknown"),
    SHIMMER(type = "shimmer"),

    // Inputs
    PRICE_WITH_CURRENCY(type = "price_with_currency"),
    NUMBER_INPUT(type = "number_input"),

    // Selection lists
    ITEM_TOGGLE(type = "list_item_toggle"),
    ITEM_RADIO(type = "list_item_radio"),
    ITEM_CHECKBOX(type = "list_item_checkbox"),

    ITEM_PICKER(type = "list_item_picker"),

    // Text Inputs
    TEXT_INPUT(type = "text_input"),
    TEXT_AREA(type = "text_area"),

    // Base Items
    HELP_TEXT(type = "help_text"),
    MEDIA_GALLERY(type = "media_gallery"),

    SYSTEM_NOTIFICATION_ITEM(type = "system_notification_item"),

    // Title/Subtitle
    TITLE(type = "title"),
    SUBTITLE(type = "subtitle"),

    GLOBAL_NOTIFICATION_ITEM(type = "global_notification_item"),

    SEPARATOR(type = "separator"),

    HOW_TO_CONTACT(type = "how_to_contact"),
    UPLOAD_VIDEO_WIDGET(type = "upload_video_widget"),

    TOPIC_ITEM(type = "topic_item"),

    BULLET_LIST(type = "bullet_list"),

    // Actions
    ACTIONS_ROW(type = "action_row"),
    BUTTON(type = "button"),
    HINT_BLOCK(type = "hint_block");

    companion object {

        /**
         * Does a linear search over entries with exact, case-sensitive matching. A null, unmatched
         * or differently cased string, such as "Title", returns UNKNOWN and never null.
         * ACTIONS_ROW matches "action_row", and the list items match the "list_item_" prefixed
         * strings.
         */
        fun getViewType(type: String?): ViewType {
            return entries.find { it.type == type } ?: UNKNOWN
        }
    }
}
