/*
 * Hilt injector interface that fills BaseActivity's @Inject fields.
 */
package tj.somon.somontj.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
