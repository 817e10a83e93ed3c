/*
 * Starts the category-selection flow by making it the new root screen of the injected Cicerone
 * router, which discards the current back stack.
 */
package tj.somon.somontj.presentation.categoies

import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import tj.somon.somontj.Screens

class CategoryFlowLauncher @Inject constructor(
    private val router: Router,
) {

    fun startSelectCategory(
        showAllCategory: Boolean,
        showEmptyCategory: Boolean,
        isCheckPermissions: Boolean,
    ) {
        router.newRootScreen(
            Screens.SelectCategoryFlow(
                showAllCategory,
                showEmptyCategory,
                isCheckPermissions
            )
        )
    }
}
