/*
 * Injector contract that fills the dependency fields of a PaidRiseAdvertActivity.
 */
package tj.somon.somontj;

public interface PaidRiseAdvertActivity_GeneratedInjector {
  void injectPaidRiseAdvertActivity(PaidRiseAdvertActivity paidRiseAdvertActivity);
}
