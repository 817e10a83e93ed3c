/*
 * Declares the data-bound car check purchase screen: sixteen views of
 * R.layout.fragment_car_check_buy and a CarCheckViewModel variable. The views come in through the
 * constructor and are held in final fields. The variable's setter is abstract, and the getter
 * returns mCarCheckViewModel, which is null until assigned. Both inflate forms create the binding
 * with no parent and without attaching the root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel;
import tj.somon.somontj.view.AdDetailAction;

public abstract class FragmentCarCheckBuyBinding extends ViewDataBinding {
  @NonNull
  public final AdDetailAction buttonContinue;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AutoScrollViewPager pager;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final AppCompatTextView tvBottomInfo;

  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvServiceLinks;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Backing value for getCarCheckViewModel; it is protected so a subclass can store into it.
   */
  protected CarCheckViewModel mCarCheckViewModel;

  /**
   * Arguments are positional, and several share a type: three TextInputEditText, three
   * TextInputLayout, five AppCompatTextView and two Guideline. Reordering them still compiles but
   * wires the wrong fields.
   */
  protected FragmentCarCheckBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdDetailAction buttonContinue, DotsIndicator dots, Guideline endGuideline,
      TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPhone,
      AutoScrollViewPager pager, Guideline startGuideline, TextInputLayout tilEmail,
      TextInputLayout tilName, TextInputLayout tilPhone, AppCompatTextView tvBottomInfo,
      AppCompatTextView tvEmailError, AppCompatTextView tvServiceLinks,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    // _localFieldCount is passed through unchanged and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.dots = dots;
    this.endGuideline = endGuideline;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.pager = pager;
    this.startGuideline = startGuideline;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvBottomInfo = tvBottomInfo;
    this.tvEmailError = tvEmailError;
    this.tvServiceLinks = tvServiceLinks;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setCarCheckViewModel(CarCheckViewModel carCheckViewModel);

  @Nullable
  public CarCheckViewModel getCarCheckViewModel() {
    return mCarCheckViewModel;
  }

  @NonNull
  public static FragmentCarCheckBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so binding adapters are those registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarCheckBuyBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentCarCheckBuyBinding>inflateInternal(inflater, R.layout.fragment_car_check_buy, null, false, component);
  }
}
