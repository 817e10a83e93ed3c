/*
 * Cicerone Router subclass, created by injection with an app-level Router.
 */
package tj.somon.somontj.model.system

import com.github.terrakok.cicerone.Router
import javax.inject.Inject

class FlowRouter @Inject constructor(
    private val appRouter: Router
) : Router()
