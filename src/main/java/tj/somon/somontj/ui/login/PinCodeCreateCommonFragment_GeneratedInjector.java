/*
 * Declares the component method through which a PinCodeCreateCommonFragment receives its injected
 * members.
 */
package tj.somon.somontj.ui.login;

public interface PinCodeCreateCommonFragment_GeneratedInjector {
  void injectPinCodeCreateCommonFragment(
      PinCodeCreateCommonFragment pinCodeCreateCommonFragment);
}
