/*
 * Interface with one method that injects dependencies into a given FiltersFragment.
 */
package tj.somon.somontj.ui.filter.filterredesign;

public interface FiltersFragment_GeneratedInjector {

    void injectFiltersFragment(FiltersFragment filtersFragment);

}
