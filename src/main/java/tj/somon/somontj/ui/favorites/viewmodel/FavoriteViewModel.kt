/*
 * Holds the flow router and navigator holder for the favorites screen. Both are lateinit and must
 * be assigned before they are read.
 */
package tj.somon.somontj.ui.favorites.viewmodel

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.NavigatorHolder
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.base.RouterViewModel

class FavoriteViewModel : ViewModel(), RouterViewModel {
    override lateinit var router: FlowRouter
    lateinit var navigatorHolder: NavigatorHolder
}
