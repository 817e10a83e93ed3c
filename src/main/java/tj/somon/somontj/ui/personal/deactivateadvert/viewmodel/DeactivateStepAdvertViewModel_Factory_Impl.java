/*
 * Implements DeactivateStepAdvertViewModel.Factory by forwarding the path from each create call
 * unchanged to the delegate factory's get, which adds the repository.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

public final class DeactivateStepAdvertViewModel_Factory_Impl implements DeactivateStepAdvertViewModel.Factory {
  private DeactivateStepAdvertViewModel_Factory delegateFactory;

  DeactivateStepAdvertViewModel_Factory_Impl(
      DeactivateStepAdvertViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeactivateStepAdvertViewModel create(String path) {
    return delegateFactory.get(path);
  }
}
