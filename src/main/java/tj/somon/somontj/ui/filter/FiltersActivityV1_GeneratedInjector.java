/*
 * Declares the one method a component implements to inject a FiltersActivityV1.
 */
package tj.somon.somontj.ui.filter;

public interface FiltersActivityV1_GeneratedInjector {
  void injectFiltersActivityV1(FiltersActivityV1 filtersActivityV1);
}
