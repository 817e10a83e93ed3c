/*
 * Single method by which a DocsVerificationSheetFragment instance receives its injected
 * dependencies.
 */
package tj.somon.somontj.presentation.pay.docs;

public interface DocsVerificationSheetFragment_GeneratedInjector {
  void injectDocsVerificationSheetFragment(DocsVerificationSheetFragment fragment);
}
