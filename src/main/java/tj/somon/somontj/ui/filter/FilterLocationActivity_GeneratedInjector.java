/*
 * Declares the one method a component implements to inject a FilterLocationActivity.
 */
package tj.somon.somontj.ui.filter;

public interface FilterLocationActivity_GeneratedInjector {
  void injectFilterLocationActivity(FilterLocationActivity filterLocationActivity);
}
