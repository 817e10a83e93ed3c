/*
 * Declares one entry point that takes a NewPaymentActivity to inject.
 */
package tj.somon.somontj.ui.payment;

public interface NewPaymentActivity_GeneratedInjector {
  void injectNewPaymentActivity(NewPaymentActivity newPaymentActivity);
}
