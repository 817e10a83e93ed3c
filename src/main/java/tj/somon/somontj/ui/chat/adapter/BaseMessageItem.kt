package tj.somon.somontj.ui.chat.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.chat.common.formatDate

/**
 * A chat row built from one message.
 */
abstract class BaseMessageItem<T : ViewBinding>(val message: MessageModel) : BindableItem<T>() {

    protected fun TextView.applyDate() {
        text = message.formatDate(context)
    }

    /**
     * Opens the full image in a viewer app; without one, the tap is only logged.
     */
    protected fun handleImageClick(context: Context) {
        val url = message.image?.origin?.takeIf { it.isNotEmpty() } ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "can't view image %s", url)
        }
    }
}
