/*
 * Abstract data-binding contract for the activity_ad layout. It holds final references to the
 * layout's views, two nested layout bindings, a loader binding and two view-model variables.
 * Subclasses must implement the setters that store and bind those variables. The constructor
 * registers the content and button bindings as contained bindings, while the loader binding is
 * only kept as a field. inflate uses the default binding component and creates the layout without
 * a parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView back;

  @NonNull
  public final ContentAdBinding contentAdLayout;

  @NonNull
  public final LayoutAdButtonsFloatBinding layoutAdButtons;

  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final TextView postAd;

  @NonNull
  public final ConstraintLayout previewPanel;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stays null until setAuthorViewModel runs, so getAuthorViewModel can return null.
   */
  protected AuthorViewModel mAuthorViewModel;

  /**
   * Stays null until setViewModel runs, so getViewModel can return null.
   */
  protected AdsViewModel mViewModel;

  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView back, ContentAdBinding contentAdLayout,
      LayoutAdButtonsFloatBinding layoutAdButtons, LayoutProgressBinding loader, TextView postAd,
      ConstraintLayout previewPanel, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.contentAdLayout = contentAdLayout;
    // Registers this binding as the container of the content binding, so that binding's rebind
    // requests are routed through this one.
    setContainedBinding(this.contentAdLayout);
    this.layoutAdButtons = layoutAdButtons;
    // The loader binding below gets no such registration, so it is not tied to this binding's
    // rebinds.
    setContainedBinding(this.layoutAdButtons);
    this.loader = loader;
    this.postAd = postAd;
    this.previewPanel = previewPanel;
    this.toolbar = toolbar;
  }

  public abstract void setAuthorViewModel(AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  public abstract void setViewModel(AdsViewModel viewModel);

  @Nullable
  public AdsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching; the caller is responsible for adding the root
    // to a view hierarchy.
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }
}
