/*
 * Turns each chat message into the list item that shows it, choosing by message type and sender.
 * createMessageItem sends image-typed messages to createImageMessage, system messages to
 * createAdminMessage and everything else to createMessage. createMessage sorts by sender into the
 * user's own messages, admin messages (sender id 0) and other people's messages. Admin text goes
 * through the inherited processor. The img tags found in the resulting HTML decide between a text
 * admin item and an image admin item. The translate flag and callback reach only the admin items
 * and the other people's text items.
 */
package tj.somon.somontj.ui.chat.common

import android.content.res.Resources
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.jsoup.Jsoup
import org.kefirsf.bb.TextProcessor
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.ui.chat.adapter.AdminImageMessageItem
import tj.somon.somontj.ui.chat.adapter.AdminMessageItem
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.adapter.MessageImageItem
import tj.somon.somontj.ui.chat.adapter.MessageItem
import tj.somon.somontj.ui.chat.adapter.MyMessageImageItem
import tj.somon.somontj.ui.chat.adapter.MyMessageItem

@Singleton
class ChatMessageFactory @Inject constructor(
    resources: Resources
) : BaseChatItemFactory(resources) {

    fun createMessageItem(
        userId: Int,
        messageId: String,
        message: FirebaseChatMessage,
        isTranslateEnable: Boolean,
        translateAction: (MessageModel) -> Unit,
    ): BaseMessageItem<*> {
        // getMessageType falls back to DEFAULT for any unknown type string, so unrecognised types
        // are handled by createMessage.
        return when (MessageType.getMessageType(message.type)) {
            MessageType.IMAGE -> createImageMessage(userId, messageId, message)
            MessageType.SYSTEM_MESSAGE -> createAdminMessage(
                messageId = messageId,
                message = message,
                processor = processor,
                isTranslateEnable = isTranslateEnable,
                translateAction = translateAction
            )

            else -> createMessage(userId, messageId, message, isTranslateEnable, translateAction)
        }
    }

    /**
     * The processor is passed in explicitly. When it is null, no HTML parsing happens and the item
     * gets a null text with the unmodified message.
     */
    private fun createAdminMessage(
        messageId: String,
        message: FirebaseChatMessage,
        processor: TextProcessor?,
        isTranslateEnable: Boolean,
        translateAction: (MessageModel) -> Unit,
    ): BaseMessageItem<*> {

        if (processor != null) {
            // Removes exactly one trailing newline, so "Hi\n\n" becomes "Hi\n". Both the spannable
            // text and the HTML are built from this trimmed text.
            val rawText =
                if (message.text.endsWith("\n")) message.text.subSequence(
                    0,
                    message.text.length - 1
                ).toString() else message.text
            val text = getSpannableMessage(rawText)
            val html = processor.process(rawText)
            Log.d("ChatDebug", "Original: $rawText")
            Log.d("ChatDebug", "ParsedHtml: $html")
            // If the processed HTML has at least one img tag with a src, the image variant is
            // used. Otherwise the plain admin item is used.
            val images = getImageUrls(html)
            return if (images.isEmpty()) {
                return AdminMessageItem(
                    model = MessageModel(
                        messageId,
                        rawText,
                        message.timestamp,
                        message.senderId,
                        message.read
                    ),
                    text = text,
                    isTranslateEnable = isTranslateEnable,
                    translateAction = translateAction
                )
            } else {
                // Only the first line of the spannable text is kept as the caption. For example,
                // "Offer\n[picture]" keeps just "Offer", and the image URLs are passed alongside
                // it.
                return AdminImageMessageItem(
                    message.copy(text = text.split("\n").firstOrNull() ?: "").toDomain(messageId),
                    images,
                    isTranslateEnable,
                    translateAction
                )
            }

        } else {
            return AdminMessageItem(
                message.toDomain(messageId),
                text = null,
                isTranslateEnable = isTranslateEnable,
                translateAction = translateAction
            )
        }
    }

    private fun createMessage(
        userId: Int,
        messageId: String,
        message: FirebaseChatMessage,
        isTranslateEnable: Boolean,
        translateAction: (MessageModel) -> Unit,
    ): BaseMessageItem<*> {
        // The own-sender check comes first, so a sender id of 0 is treated as admin only when it
        // differs from the current userId.
        return if (userId == message.senderId) {
            // A plain message whose text is an image URL is shown as an image. toImageDomain uses
            // that text as the image origin.
            if (isImageUrl(message.text)) {
                MyMessageImageItem(message.toImageDomain(messageId))
            } else {
                MyMessageItem(message.toDomain(messageId))
            }
        } else if (message.senderId == 0) {
            // The current processor is passed in, so admin messages sent without the system type
            // are rendered the same way as typed ones.
            createAdminMessage(
                messageId = messageId,
                message = message,
                processor = processor,
                isTranslateEnable = isTranslateEnable,
                translateAction = translateAction
            )
        } else {
            if (isImageUrl(message.text)) {
                MessageImageItem(message.toImageDomain(messageId))
            } else {
                MessageItem(
                    message.toDomain(messageId),
                    isTranslateEnable = isTranslateEnable,
                    translateAction = translateAction
                )
            }
        }
    }

    private fun createImageMessage(
        userId: Int,
        messageId: String,
        message: FirebaseChatMessage,
    ): BaseMessageItem<*> {
        return if (userId == message.senderId) {
            MyMessageImageItem(message.toDomain(messageId))
        } else {
            MessageImageItem(message.toDomain(messageId))
        }
    }

    /**
     * Returns the src values in document order, exactly as written in the attribute, or an empty
     * list when there are no img tags.
     */
    private fun getImageUrls(html: String): List<String> {
        val imageUrls = mutableListOf<String>()

        // Используем jsoup для парсинга HTML
        val doc = Jsoup.parse("<html>$html</html>", AppCustomization.getBaseUrl(null))
        val elements = doc.select("img[src]")

        for (element in elements) {
            val src = element.attr("src")
            imageUrls.add(src)
        }

        return imageUrls
    }

    private fun isImageUrl(url: String): Boolean {
        return (url.endsWith(".png")
                || url.endsWith(".jpg")
                || url.endsWith(".jpeg")
                || url.endsWith(".webp"))
                && url.startsWith("http")
    }
}

/**
 * Copies the message's image field unchanged, so it stays null when the message has none.
 */
private fun FirebaseChatMessage.toDomain(id: String): MessageModel {
    return MessageModel(
        id = id,
        text = text,
        timestamp = timestamp,
        senderId = senderId,
        read = read,
        image = image
    )
}


/**
 * Builds the image from the message text, which is expected to be a URL.
 */
private fun FirebaseChatMessage.toImageDomain(id: String): MessageModel {
    return MessageModel(
        id = id,
        text = text,
        timestamp = timestamp,
        senderId = senderId,
        read = read,
        image = ChatImage(origin = text)
    )
}
