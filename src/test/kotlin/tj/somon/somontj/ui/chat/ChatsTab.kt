package tj.somon.somontj.ui.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.syverix.jacars.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.chat.rooms.RoomFragment
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.ui.main.MainFlowFragment

/**
 * Test helper for the chat jobs: the app started (signed in beforehand), its chats tab chosen, and
 * the rooms it lists; a room opens as a tap on its row opens it.
 */
class ChatsTab {
    val opened = OpenedActivities()
    private val app: AppActivity
    val tab: RoomFragment

    init {
        app = opened.open(AppActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java))
        awaitShowing { app.supportFragmentManager.fragments.any { it is MainFlowFragment && it.isResumed } }
        val main = app.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().single()
        main.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_chats
        awaitShowing { main.childFragmentManager.fragments.any { it is RoomFragment && it.isResumed } }
        tab = main.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
    }

    /** The rows shown (loading placeholders left out), by the title they show. */
    fun rows(): Map<String, View> = tab.requireView().findViewById<RecyclerView>(R.id.rvRooms).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.textTitle) is TextView }
            .associateBy { it.findViewById<TextView>(R.id.textTitle).text.toString() }
    }

    /** Taps the row titled [title] and opens the chat it starts (the support chat's [type] for its row). */
    fun <T : Activity> openRoom(title: String, type: Class<T>): T {
        awaitShowing({ rows().keys }) { title in rows() }
        rows().getValue(title).performClick()
        awaitShowing { shadowOf(app).peekNextStartedActivity() != null }
        return opened.open(type, shadowOf(app).nextStartedActivity)
    }

    fun openRoom(title: String): ChatMessagesActivity = openRoom(title, ChatMessagesActivity::class.java)
}
