/*
 * Declares the component method through which a ChangeNameDialogFragment receives its injected
 * members.
 */
package tj.somon.somontj.ui.login;

public interface ChangeNameDialogFragment_GeneratedInjector {
  void injectChangeNameDialogFragment(ChangeNameDialogFragment changeNameDialogFragment);
}
