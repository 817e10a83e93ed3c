/*
 * Static setters that each store one dependency into a package-visible field of
 * SelectCategoryActivity. Each call assigns the given value without any check and overwrites the
 * field, so calling a setter twice keeps the last value.
 */
package tj.somon.somontj.ui.categories.select;

import com.github.terrakok.cicerone.NavigatorHolder;

import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;

public final class SelectCategoryActivity_MembersInjector {
    public static void injectNavigationHolder(SelectCategoryActivity instance, NavigatorHolder navigationHolder) {
        instance.navigationHolder = navigationHolder;
    }

    public static void injectCategoryFlowLauncher(SelectCategoryActivity instance, CategoryFlowLauncher categoryFlowLauncher) {
        instance.categoryFlowLauncher = categoryFlowLauncher;
    }

    public static void injectSystemMessageNotifier(SelectCategoryActivity instance, SystemMessageNotifier systemMessageNotifier) {
        instance.systemMessageNotifier = systemMessageNotifier;
    }
}
