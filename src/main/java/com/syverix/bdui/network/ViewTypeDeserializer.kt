/*
 * Picks the concrete item class for each JSON object by its view_type string, so JSON declared as
 * RemoteViewTypeItem becomes the matching concrete class. The string goes through
 * ViewType.getViewType, and the resulting constant selects one branch. That branch hands the
 * untouched JSON back to Gson to fill the chosen class. Any constant without a branch yields an
 * empty RemoteUnknownItem, so its content is dropped rather than failing the parse. A new item
 * kind needs both a ViewType constant and a branch here, or it lands in that fallback.
 */
package com.syverix.bdui.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.items.remote.RemoteUnknownItem
import com.syverix.bdui.items.remote.howtocontact.ItemHowToContactRemote
import com.syverix.bdui.items.remote.items.ItemActionRowRemote
import com.syverix.bdui.items.remote.items.ItemBulletListRemote
import com.syverix.bdui.items.remote.items.ItemButtonRemote
import com.syverix.bdui.items.remote.items.ItemCheckboxRemote
import com.syverix.bdui.items.remote.items.ItemHelpTextRemote
import com.syverix.bdui.items.remote.items.ItemHintBlockRemote
import com.syverix.bdui.items.remote.items.ItemMediaGalleryRemote
import com.syverix.bdui.items.remote.items.ItemNumberInputRemote
import com.syverix.bdui.items.remote.items.ItemPickerRemote
import com.syverix.bdui.items.remote.items.ItemPriceWithCurrencyRemote
import com.syverix.bdui.items.remote.items.ItemRadioRemote
import com.syverix.bdui.items.remote.items.ItemSeparatorRemote
import com.syverix.bdui.items.remote.items.ItemSubtitleRemote
import com.syverix.bdui.items.remote.items.ItemTextAreaRemote
import com.syverix.bdui.items.remote.items.ItemTextInputRemote
import com.syverix.bdui.items.remote.items.ItemTitleRemote
import com.syverix.bdui.items.remote.items.ItemToggleRemote
import com.syverix.bdui.items.remote.items.ItemVideoWidgetRemote
import com.syverix.bdui.items.remote.notifications.ItemGlobalNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemSystemNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemTopicRemote
import java.lang.reflect.Type

internal class ViewTypeDeserializer : JsonDeserializer<RemoteViewTypeItem> {

    /**
     * Gson calls this for each value of the declared interface type; typeOfT is not consulted, and
     * only the JSON's own view_type decides the result.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RemoteViewTypeItem {
        // Throws IllegalStateException if the element is not a JSON object, such as an array or a
        // bare string, so every item must be an object.
        val jsonObject = json.asJsonObject
        // A missing view_type key gives null, which orEmpty turns into an empty string before the
        // lookup.
        val viewType = ViewType.getViewType(jsonObject?.get("view_type")?.asString.orEmpty())

        // Each branch passes the whole object, view_type included, to the class named, so that
        // class reads its own fields and its viewType property receives the same string.
        return when (viewType) {
            ViewType.SYSTEM_NOTIFICATION_ITEM -> {
                context.deserialize(json, ItemSystemNotificationRemote::class.java)
            }

            ViewType.GLOBAL_NOTIFICATION_ITEM -> {
                context.deserialize(json, ItemGlobalNotificationRemote::class.java)
            }

            ViewType.TITLE -> {
                context.deserialize(json, ItemTitleRemote::class.java)
            }

            ViewType.SUBTITLE -> {
                context.deserialize(json, ItemSubtitleRemote::class.java)
            }

            ViewType.SEPARATOR -> {
                context.deserialize(json, ItemSeparatorRemote::class.java)
            }

            // Topic items nest a TransitionRemote and a list of NotificationChannelRemote, which
            // Gson fills as part of this same deserialize call.
            ViewType.TOPIC_ITEM -> {
                context.deserialize(json, ItemTopicRemote::class.java)
            }

            ViewType.PRICE_WITH_CURRENCY -> {
                context.deserialize(json, ItemPriceWithCurrencyRemote::class.java)
            }

            ViewType.ITEM_TOGGLE -> {
                context.deserialize(json, ItemToggleRemote::class.java)
            }

            ViewType.ITEM_RADIO -> {
                context.deserialize(json, ItemRadioRemote::class.java)
            }

            ViewType.ITEM_CHECKBOX -> {
                context.deserialize(json, ItemCheckboxRemote::class.java)
            }

            ViewType.ITEM_PICKER -> {
                context.deserialize(json, ItemPickerRemote::class.java)
            }

            ViewType.HELP_TEXT -> {
                context.deserialize(json, ItemHelpTextRemote::class.java)
            }

            ViewType.NUMBER_INPUT -> {
                context.deserialize(json, ItemNumberInputRemote::class.java)
            }

            ViewType.TEXT_INPUT -> {
                context.deserialize(json, ItemTextInputRemote::class.java)
            }

            ViewType.TEXT_AREA -> {
                context.deserialize(json, ItemTextAreaRemote::class.java)
            }

            ViewType.MEDIA_GALLERY -> {
                context.deserialize(json, ItemMediaGalleryRemote::class.java)
            }

            ViewType.HOW_TO_CONTACT -> {
                context.deserialize(json, ItemHowToContactRemote::class.java)
            }

            ViewType.UPLOAD_VIDEO_WIDGET -> {
                context.deserialize(json, ItemVideoWidgetRemote::class.java)
            }

            ViewType.BULLET_LIST -> {
                context.deserialize(json, ItemBulletListRemote::class.java)
            }

            ViewType.ACTIONS_ROW -> {
                context.deserialize(json, ItemActionRowRemote::class.java)
            }

            ViewType.BUTTON -> {
                context.deserialize(json, ItemButtonRemote::class.java)
            }

            ViewType.HINT_BLOCK -> {
                context.deserialize(json, ItemHintBlockRemote::class.java)
            }

            else -> {
                // Unmatched types become an empty placeholder instead of an exception, so one
                // unknown item does not abort the whole parse; none of its JSON is kept.
                RemoteUnknownItem()
            }
        }
    }
}
