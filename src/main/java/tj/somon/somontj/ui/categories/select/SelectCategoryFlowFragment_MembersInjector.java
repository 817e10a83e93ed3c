/*
 * Stores the given Router into the fragment's router field, replacing any earlier value.
 */
package tj.somon.somontj.ui.categories.select;

import com.github.terrakok.cicerone.Router;

public final class SelectCategoryFlowFragment_MembersInjector {
    public static void injectRouter(SelectCategoryFlowFragment instance, Router router) {
        instance.router = router;
    }
}
