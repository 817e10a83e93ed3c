/*
 * Stores the given SelectCategoryPresenter.Factory into the fragment's presenterFactory field,
 * replacing any earlier value without checking it.
 */
package tj.somon.somontj.ui.categories.select;

import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;

public final class SelectCategoryFragment_MembersInjector {
    public static void injectPresenterFactory(SelectCategoryFragment instance, SelectCategoryPresenter.Factory presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }
}
