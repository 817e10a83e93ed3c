/*
 * Declares the one method through which a MapPointFragment receives its injected dependencies.
 */
package tj.somon.somontj.newproject.presentation.map;

public interface MapPointFragment_GeneratedInjector {
  void injectMapPointFragment(MapPointFragment mapPointFragment);
}
