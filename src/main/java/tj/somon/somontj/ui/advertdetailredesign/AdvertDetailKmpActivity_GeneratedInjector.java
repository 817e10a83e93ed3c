/*
 * Declares the one method a component implements to fill an AdvertDetailKmpActivity's injected
 * fields.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public interface AdvertDetailKmpActivity_GeneratedInjector {
  void injectAdvertDetailKmpActivity(AdvertDetailKmpActivity advertDetailKmpActivity);
}
