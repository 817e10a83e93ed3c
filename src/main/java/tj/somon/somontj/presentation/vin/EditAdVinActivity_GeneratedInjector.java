/*
 * Single method by which an EditAdVinActivity instance receives its injected dependencies.
 */
package tj.somon.somontj.presentation.vin;

public interface EditAdVinActivity_GeneratedInjector {
  void injectEditAdVinActivity(EditAdVinActivity activity);
}
