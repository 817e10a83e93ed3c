/*
 * Declares the injection method that Hilt_AdActivity calls on the activity's component.
 */
package tj.somon.somontj.ui.detail;

public interface AdActivity_GeneratedInjector {
  void injectAdActivity(AdActivity adActivity);
}
