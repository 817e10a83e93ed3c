/*
 * Declares the component method that fills SendCVActivity's injected fields.
 */
package tj.somon.somontj.ui.detail.cv;

public interface SendCVActivity_GeneratedInjector {

  void injectSendCVActivity(SendCVActivity sendCVActivity);
}
