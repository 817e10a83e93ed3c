/*
 * Base class for chat item factories that turns raw message text into styled, clickable text. At
 * construction it builds a BB-code processor from the config.xml asset. getSpannableMessage then
 * sends the text through that processor, Jsoup, Html.fromHtml, image stripping and link detection.
 * Each failure along the way returns the unchanged input text.
 */
package tj.somon.somontj.ui.chat.common

import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import com.google.common.base.Strings
import java.io.IOException
import org.jsoup.Jsoup
import org.kefirsf.bb.BBProcessorFactory
import org.kefirsf.bb.TextProcessor
import timber.log.Timber

abstract class BaseChatItemFactory(
    private val resources: Resources,
) {
    /**
     * Stays null when the config asset cannot be read, and getSpannableMessage then hands back the
     * raw text.
     */
    var processor: TextProcessor? = null
        private set

    /**
     * If opening or parsing throws IOException, the error is only logged and construction still
     * completes.
     */
    init {
        try {
            val inputStream = resources.assets.open("config.xml")
            processor = BBProcessorFactory.getInstance().create(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            Timber.e("Unable to read from assets")
        }
    }

    /**
     * With a null processor, result and html are null, so the method returns the original text.
     * The return inside the try leaves directly, so processedText only ever holds the catch
     * fallback.
     */
    protected fun getSpannableMessage(text: String): CharSequence {
        val processedText = try {
            val result: String? = processor?.process(text)
            // Fall back to the processed text if Jsoup fails to normalize it
            val html: String? =
                if (result != null) runCatching { Jsoup.parse(result).body().html() }.getOrDefault(result) else result

            val spannableStringBuilder = html?.let { Html.fromHtml(it) }?.let { cleanupSpannable(it) }
            spannableStringBuilder?.let {
                addLinksPreservingExisting(it)
            }
            return spannableStringBuilder ?: text
        } catch (e: Exception) {
            text
        }
        return processedText
    }

    /**
     * Keeps URL spans that came from HTML anchors while still adding links found by Linkify.
     * Linkify.addLinks drops existing URLSpans, so their positions are recorded first and restored
     * afterwards.
     */
    private fun addLinksPreservingExisting(spannableStringBuilder: SpannableStringBuilder) {
        val original = spannableStringBuilder
            .getSpans(0, spannableStringBuilder.length, URLSpan::class.java)
            .map { Triple(spannableStringBuilder.getSpanStart(it), spannableStringBuilder.getSpanEnd(it), it) }

        Linkify.addLinks(spannableStringBuilder, 15)

        // For each original link, any new URLSpan overlapping its range is removed so an anchor is
        // not split by an auto-link. The span is set back only if it was detached, which
        // getSpanStart shows as -1.
        original.forEach { (start, end, span) ->
            spannableStringBuilder.getSpans(start, end, URLSpan::class.java).forEach {
                if (it != span) {
                    spannableStringBuilder.removeSpan(it)
                }
            }
            if (spannableStringBuilder.getSpanStart(span) < 0) {
                spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Html.fromHtml turns img tags into ImageSpans. Each one's covered text is replaced with the
     * same number of spaces and the span is dropped. Because the length does not change, other
     * span offsets stay valid: a span over 1 character becomes 1 space.
     */
    private fun cleanupSpannable(aSpannableText: Spanned): SpannableStringBuilder {
        val str = SpannableStringBuilder(aSpannableText)
        val lengthText = str.length
        val spans = str.getSpans(0, lengthText, ImageSpan::class.java)
        if (spans.isNotEmpty()) {
            for (imageSpan in spans) {
                val start = str.getSpanStart(imageSpan)
                val end = str.getSpanEnd(imageSpan)
                val emptyString = " "
                str.replace(start, end, Strings.repeat(emptyString, end - start))
                str.removeSpan(imageSpan)
            }
        }
        return str
    }
}
