/*
 * Declares the data-binding class for fragment_profile: three id'd views as final fields plus a
 * ProfileViewModel variable, mVm, whose setter is left to a subclass that tracks changes. The
 * inflate methods call ViewDataBinding.inflateInternal with no parent and no attachment, so the
 * caller must add the returned root itself. The one-argument form passes the DataBindingUtil
 * default component.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView profileNavHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Read by getVm and by FragmentProfileBindingImpl when it recomputes views; it stays null until
   * setVm is called.
   */
  protected ProfileViewModel mVm;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FragmentContainerView profileNavHostFragment,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.profileNavHostFragment = profileNavHostFragment;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }
}
