package tj.somon.somontj.ui.login

import android.view.View
import androidx.appcompat.widget.Toolbar
import net.syverix.jacars.R
import tj.somon.somontj.assertBackShown
import tj.somon.somontj.assertSeenInOrder

/**
 * Test helper for the login jobs (44, 45): a login step as a user sees it, its bar on top with a
 * back arrow (the step sets the arrow's listener), then the views [ids] of [step] in order, apart.
 */
fun assertStepSeen(step: View, vararg ids: Int) {
    val bar = step.findViewById<Toolbar>(R.id.toolbar)
    assertBackShown(bar)
    assertSeenInOrder(bar, *ids.map { step.findViewById<View>(it) }.toTypedArray())
}
