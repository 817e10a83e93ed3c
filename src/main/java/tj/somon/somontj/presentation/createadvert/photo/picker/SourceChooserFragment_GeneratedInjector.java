/*
 * Declares the method a component implements to inject a SourceChooserFragment's dependencies.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker;

public interface SourceChooserFragment_GeneratedInjector {
  void injectSourceChooserFragment(SourceChooserFragment sourceChooserFragment);
}
