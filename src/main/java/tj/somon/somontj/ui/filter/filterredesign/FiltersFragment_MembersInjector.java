/*
 * Stores the given view model factory straight into the fragment's non-private factory field,
 * without any checks.
 */
package tj.somon.somontj.ui.filter.filterredesign;

public final class FiltersFragment_MembersInjector {

    public static void injectFactory(FiltersFragment instance, FiltersViewModel.Factory factory) {
        instance.factory = factory;
    }
}
