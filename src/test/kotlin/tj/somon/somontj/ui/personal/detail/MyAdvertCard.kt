package tj.somon.somontj.ui.personal.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import stubs.backend.Advert
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Test helper: my advert's card as a user reaches it: the app started with its owner signed in,
 * Menu → "Active ads" (My adverts) → a tap on its row, and the card that the row starts.
 */
class MyAdvertCard(server: BackendServer, advert: Advert) {
    val app = AppMenu(server, server.store.users.getValue(advert.userId).phone).open()
    val activity: PersonalAdvertActivity

    init {
        app.tap("Active ads")
        awaitShowing({ Windows.viewTexts() }) { row(app.activity.window.decorView, advert.title!!) != null }
        row(app.activity.window.decorView, advert.title!!)!!.performClick()
        activity = app.openStarted(PersonalAdvertActivity::class.java)
        Windows.await(advert.title!!)
    }

    /** The shown row of a list whose title is [title]. */
    private fun row(view: View, title: String): View? = when {
        !view.isShown -> null
        view is RecyclerView -> (0 until view.childCount).map(view::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), title) }
        else -> null
    }

    fun close() = app.close()
}
