/*
 * Declares the hook through which AdAddPhotoFragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.photo;

public interface AdAddPhotoFragment_GeneratedInjector {
  void injectAdAddPhotoFragment(AdAddPhotoFragment adAddPhotoFragment);
}
