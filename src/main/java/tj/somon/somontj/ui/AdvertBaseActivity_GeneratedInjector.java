/*
 * Hilt injector interface that fills AdvertBaseActivity's @Inject fields.
 */
package tj.somon.somontj.ui;

public interface AdvertBaseActivity_GeneratedInjector {
  void injectAdvertBaseActivity(AdvertBaseActivity advertBaseActivity);
}
