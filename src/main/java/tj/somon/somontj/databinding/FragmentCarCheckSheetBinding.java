/*
 * Declares the typed view fields and the @Bindable view-model slot for the car-check sheet layout.
 * The concrete subclass passes in the view instances through the constructor and decides what
 * setting the view model does. inflate builds the binding through DataBindingUtil for
 * R.layout.fragment_car_check_sheet and returns the subclass instance wired to the inflated tree.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel;

public abstract class FragmentCarCheckSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBook;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AutoScrollViewPager pager;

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

  @NonNull
  public final View vTouchArea;

  /**
   * Written by the subclass's setCarCheckViewModel and read by getCarCheckViewModel; null until
   * set.
   */
  @Bindable
  protected CarCheckViewModel mCarCheckViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Every
   * view reference is final and assigned here once.
   */
  protected FragmentCarCheckSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBook, DotsIndicator dots, TextInputEditText etEmail,
      TextInputEditText etName, TextInputEditText etPhone, AutoScrollViewPager pager,
      TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilPhone,
      AppCompatTextView tvBottomInfo, AppCompatTextView tvEmailError,
      AppCompatTextView tvServiceLinks, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle,
      View vTouchArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBook = btnBook;
    this.dots = dots;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.pager = pager;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvBottomInfo = tvBottomInfo;
    this.tvEmailError = tvEmailError;
    this.tvServiceLinks = tvServiceLinks;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vTouchArea = vTouchArea;
  }

  /**
   * Implementations decide whether setting the model marks bindings dirty or requests a rebind.
   */
  public abstract void setCarCheckViewModel(@Nullable CarCheckViewModel carCheckViewModel);

  /**
   * Returns the last stored value, which may be null.
   */
  @Nullable
  public CarCheckViewModel getCarCheckViewModel() {
    return mCarCheckViewModel;
  }

  @NonNull
  public static FragmentCarCheckSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarCheckSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the root is not added to any container and the caller must
    // attach it.
    return ViewDataBinding.<FragmentCarCheckSheetBinding>inflateInternal(inflater, R.layout.fragment_car_check_sheet, null, false, component);
  }
}
