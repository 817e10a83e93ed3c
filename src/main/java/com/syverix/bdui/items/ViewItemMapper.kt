package com.syverix.bdui.items

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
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

import javax.inject.Inject

/**
 * Injectable with no dependencies and no fields, so a single instance can serve every call.
 */
internal class ViewItemMapper @Inject constructor() {

    fun map(item: RemoteViewTypeItem?): ViewTypeItem? {
        // A null item returns null, just as an unknown type does, so callers cannot tell the two
        // cases apart from the result.
        if (item == null) return null

        // getViewType never returns null, so unmatched strings become UNKNOWN and fall through to
        // the else branch.
        return when (ViewType.getViewType(item.viewType)) {
            ViewType.SYSTEM_NOTIFICATION_ITEM -> {
                item as ItemSystemNotificationRemote
                item.toDomain()
            }

            ViewType.GLOBAL_NOTIFICATION_ITEM -> {
                item as ItemGlobalNotificationRemote
                item.toDomain()
            }

            ViewType.TITLE -> {
                item as ItemTitleRemote
                item.toDomain()
            }

            ViewType.SUBTITLE -> {
                item as ItemSubtitleRemote
                item.toDomain()
            }

            ViewType.SEPARATOR -> {
                item as ItemSeparatorRemote
                item.toDomain()
            }

            ViewType.TOPIC_ITEM -> {
                item as ItemTopicRemote
                item.toDomain()
            }

            ViewType.PRICE_WITH_CURRENCY -> {
                item as ItemPriceWithCurrencyRemote
                item.toDomain()
            }

            ViewType.ITEM_TOGGLE -> {
                item as ItemToggleRemote
                item.toDomain()
            }

            ViewType.ITEM_RADIO -> {
                item as ItemRadioRemote
                item.toDomain()
            }

            ViewType.ITEM_CHECKBOX -> {
                item as ItemCheckboxRemote
                item.toDomain()
            }

            ViewType.ITEM_PICKER -> {
                item as ItemPickerRemote
                item.toDomain()
            }

            ViewType.HELP_TEXT -> {
                item as ItemHelpTextRemote
                item.toDomain()
            }

            ViewType.NUMBER_INPUT -> {
                item as ItemNumberInputRemote
                item.toDomain()
            }

            ViewType.TEXT_INPUT -> {
                item as ItemTextInputRemote
                item.toDomain()
            }

            ViewType.TEXT_AREA -> {
                item as ItemTextAreaRemote
                item.toDomain()
            }

            ViewType.HOW_TO_CONTACT -> {
                item as ItemHowToContactRemote
                item.toDomain()
            }

            ViewType.UPLOAD_VIDEO_WIDGET -> {
                item as ItemVideoWidgetRemote
                item.toDomain()
            }

            ViewType.MEDIA_GALLERY -> {
                item as ItemMediaGalleryRemote
                item.toDomain()
            }

            ViewType.BUTTON -> {
                item as ItemButtonRemote
                item.toDomain()
            }

            ViewType.BULLET_LIST -> {
                item as ItemBulletListRemote
                item.toDomain()
            }

            ViewType.HINT_BLOCK -> {
                item as ItemHintBlockRemote
                item.toDomain()
            }

            // This branch maps the children first and then builds the row from them.
            ViewType.ACTIONS_ROW -> {
                // Unlike the other branches, this one names the cast result. Each nested action
                // goes through map again, so a nested null, unknown or unsupported item becomes a
                // null entry and the list keeps its size: three remote actions where the middle
                // one is unknown give [a, null, c]. A null actions list becomes an empty list.
                val action = item as ItemActionRowRemote
                val actions = action.actions?.map { map(it) }.orEmpty()
                action.toDomain(actions = actions)
            }

            else -> null
        }
    }
}
