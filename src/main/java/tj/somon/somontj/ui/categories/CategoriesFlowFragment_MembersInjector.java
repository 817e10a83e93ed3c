/*
 * A single static setter that stores the given Router in a CategoriesFlowFragment's field, with no
 * checks.
 */
package tj.somon.somontj.ui.categories;

import com.github.terrakok.cicerone.Router;

public final class CategoriesFlowFragment_MembersInjector {
  public static void injectRouter(CategoriesFlowFragment instance, Router router) {
    instance.router = router;
  }
}
