/*
 * Adapts CvPresenter_Factory to the CvPresenter.Factory interface by passing each create call's
 * lifecycle owner, view and model straight to the delegate's get.
 */
package tj.somon.somontj.ui.detail.cv;

import androidx.lifecycle.LifecycleOwner;

public final class CvPresenter_Factory_Impl implements CvPresenter.Factory {
  private final CvPresenter_Factory delegateFactory;

  CvPresenter_Factory_Impl(CvPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CvPresenter create(LifecycleOwner lifecycleOwner, CvMVP.View view, CvMVP.Model model) {
    return delegateFactory.get(lifecycleOwner, view, model);
  }
}
