/*
 * Holds navigation state for the categories flow: a FlowRouter required by RouterViewModel and a
 * NavigatorHolder, both lateinit, so each must be assigned before its first read.
 */
package tj.somon.somontj.ui.categories.viewmodel

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.NavigatorHolder
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.ui.base.RouterViewModel

class CategoriesViewModel : ViewModel(), RouterViewModel {

    override lateinit var router: FlowRouter

    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Other classes can read args, but only this class can assign it.
     */
    var args: NewBuildingsFlowArgs? = null
        private set


}
