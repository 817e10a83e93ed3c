/*
 * Interface with one method that injects dependencies into a given FiltersActivity.
 */
package tj.somon.somontj.ui.filter.filterredesign;

public interface FiltersActivity_GeneratedInjector {

    void injectFiltersActivity(FiltersActivity filtersActivity);

}
