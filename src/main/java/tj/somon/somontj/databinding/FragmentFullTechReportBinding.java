/*
 * Declares the data-binding type for the full tech report layout, with final view references and a
 * bindable view model slot. The class is abstract, so a concrete subclass must supply
 * setViewModel. Instances come from inflate, which delegates to ViewDataBinding.inflateInternal
 * with no parent and no attaching.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel;

public abstract class FragmentFullTechReportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView passedChecks;

  @NonNull
  public final LinearLayout phoneCheckLayout;

  @NonNull
  public final TextView phoneCheckText;

  @NonNull
  public final RecyclerView rvInfoFields;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FullTechReportViewModel mViewModel;

  /**
   * Receives views that have already been found and passes the component, the root and the local
   * field count on to ViewDataBinding.
   */
  protected FragmentFullTechReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline guidelineEnd, Guideline guidelineStart,
      TextView passedChecks, LinearLayout phoneCheckLayout, TextView phoneCheckText,
      RecyclerView rvInfoFields, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.passedChecks = passedChecks;
    this.phoneCheckLayout = phoneCheckLayout;
    this.phoneCheckText = phoneCheckText;
    this.rvInfoFields = rvInfoFields;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so every concrete subclass must implement it; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable FullTechReportViewModel viewModel);

  @Nullable
  public FullTechReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so whatever component is currently the default
   * applies to this binding.
   */
  @NonNull
  public static FragmentFullTechReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component in place of the
   * default one. Marked deprecated, so callers are steered to the one-argument form.
   */
  @Deprecated
  @NonNull
  public static FragmentFullTechReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullTechReportBinding>inflateInternal(inflater, R.layout.fragment_full_tech_report, null, false, component);
  }
}
