/*
 * Declares a builder for the author screen's intent, where isNewLaunch defaults to false.
 */
package tj.somon.somontj.ui.listing.author

import android.content.Context
import android.content.Intent

interface AuthorNavigator {
    fun getStartIntent(context: Context, authorId: Int, authorName: String, isNewLaunch: Boolean = false): Intent
}
