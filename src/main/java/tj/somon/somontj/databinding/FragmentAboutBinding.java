/*
 * Declares the base of a data-bound About screen: it holds five views of the layout and an
 * AboutViewModel slot that a subclass fills through setModel. The inflate overloads create
 * instances from the fragment_about layout without a parent, using the default binding component
 * when none is given.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.about.viewmodel.AboutViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView textVersionCode;

  /**
   * Read by getModel and by the subclass when it binds; it stays null until setModel is called.
   */
  protected AboutViewModel mModel;

  /**
   * The int argument is passed on to the base class as the count of observed fields the subclass
   * tracks.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView,
      ConstraintLayout root, AppCompatTextView textVersion, AppCompatTextView textVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.root = root;
    this.textVersion = textVersion;
    this.textVersionCode = textVersionCode;
  }

  public abstract void setModel(@Nullable AboutViewModel model);

  @Nullable
  public AboutViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add getRoot to a view hierarchy
    // itself.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }
}
