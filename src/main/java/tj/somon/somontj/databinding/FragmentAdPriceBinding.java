/*
 * Binds the view tree of the fragment_ad_price layout, holding its root ConstraintLayout and
 * twelve required children: three StatelyEditText inputs, two radio buttons and their
 * LinearLayout, two Barrier helpers, an AdPriceAttributesView, a button, an icon and a currency
 * label. The inflate overloads create the tree and then pass it to bind, and existing trees go to
 * bind directly. bind resolves each child by id in a fixed order and builds the instance only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import net.syverix.jacars.R;

import tj.somon.somontj.view.AdPriceAttributesView;
import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts to that type, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adPrice;

  @NonNull
  public final StatelyEditText adSalaryMax;

  @NonNull
  public final StatelyEditText adSalaryMin;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final AppCompatImageView iconArrowCurrencies;

  @NonNull
  public final LinearLayout llSalaryType;

  @NonNull
  public final AdPriceAttributesView priceAttributesView;

  @NonNull
  public final MaterialRadioButton rbSalaryFixed;

  @NonNull
  public final MaterialRadioButton rbSalaryRange;

  /**
   * Barriers are looked up and required like visible views, so removing either one from the layout
   * makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Barrier salaryInputBottomBarrier;

  @NonNull
  public final Barrier salaryInputEndBarrier;

  @NonNull
  public final TextView tvCurrency;

  private FragmentAdPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adPrice, @NonNull StatelyEditText adSalaryMax,
      @NonNull StatelyEditText adSalaryMin, @NonNull MaterialButton btnNextAction,
      @NonNull AppCompatImageView iconArrowCurrencies, @NonNull LinearLayout llSalaryType,
      @NonNull AdPriceAttributesView priceAttributesView, @NonNull MaterialRadioButton rbSalaryFixed,
      @NonNull MaterialRadioButton rbSalaryRange, @NonNull Barrier salaryInputBottomBarrier,
      @NonNull Barrier salaryInputEndBarrier, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.adSalaryMax = adSalaryMax;
    this.adSalaryMin = adSalaryMin;
    this.btnNextAction = btnNextAction;
    this.iconArrowCurrencies = iconArrowCurrencies;
    this.llSalaryType = llSalaryType;
    this.priceAttributesView = priceAttributesView;
    this.rbSalaryFixed = rbSalaryFixed;
    this.rbSalaryRange = rbSalaryRange;
    this.salaryInputBottomBarrier = salaryInputBottomBarrier;
    this.salaryInputEndBarrier = salaryInputEndBarrier;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no container layout params and is not attached, which leaves
   * placing it to the caller.
   */
  @NonNull
  public static FragmentAdPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent here only provides layout params for
    // the root; the step below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_ad_price, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdPriceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // returned null, for example R.id.rbSalaryRange if that radio button is absent.
    int id;
    // A break skips the constructor call at the end of the block and falls through to the error
    // path below it.
    missingId: {
      id = R.id.ad_price;
      // findChildViewById looks among the descendants of rootView and yields null for an unknown
      // id rather than throwing.
      StatelyEditText adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_salary_max;
      StatelyEditText adSalaryMax = ViewBindings.findChildViewById(rootView, id);
      if (adSalaryMax == null) {
        break missingId;
      }

      id = R.id.ad_salary_min;
      StatelyEditText adSalaryMin = ViewBindings.findChildViewById(rootView, id);
      if (adSalaryMin == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.iconArrowCurrencies;
      AppCompatImageView iconArrowCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowCurrencies == null) {
        break missingId;
      }

      id = R.id.llSalaryType;
      LinearLayout llSalaryType = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryType == null) {
        break missingId;
      }

      id = R.id.priceAttributesView;
      AdPriceAttributesView priceAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (priceAttributesView == null) {
        break missingId;
      }

      id = R.id.rbSalaryFixed;
      MaterialRadioButton rbSalaryFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbSalaryFixed == null) {
        break missingId;
      }

      id = R.id.rbSalaryRange;
      MaterialRadioButton rbSalaryRange = ViewBindings.findChildViewById(rootView, id);
      if (rbSalaryRange == null) {
        break missingId;
      }

      id = R.id.salaryInputBottomBarrier;
      Barrier salaryInputBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (salaryInputBottomBarrier == null) {
        break missingId;
      }

      id = R.id.salaryInputEndBarrier;
      Barrier salaryInputEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (salaryInputEndBarrier == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // Only reachable once all twelve children are non-null, which is what lets every field be
      // declared non-null.
      return new FragmentAdPriceBinding((ConstraintLayout) rootView, adPrice, adSalaryMax,
          adSalaryMin, btnNextAction, iconArrowCurrencies, llSalaryType, priceAttributesView,
          rbSalaryFixed, rbSalaryRange, salaryInputBottomBarrier, salaryInputEndBarrier,
          tvCurrency);
    }
    // getResourceName converts the last tried id into its package:id/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view as a NullPointerException carrying that name,
    // raised at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
