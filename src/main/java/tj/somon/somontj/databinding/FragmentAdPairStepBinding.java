/*
 * Binds the view tree of the fragment_ad_pair_step layout, holding its root ConstraintLayout and
 * twelve required children: three StatelyEditText inputs, two AdPriceAttributesView instances, a
 * button, a guideline, an icon, a scroll view and three labels. Both static inflate overloads
 * build the tree and then call bind, and a caller that already has the tree can call bind
 * directly. bind is the only path to an instance: it looks up every child by id and calls the
 * private constructor only when all of them are found. Each field is final and set once, so an
 * instance stays tied to the tree it was bound from.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

import tj.somon.somontj.view.AdPriceAttributesView;
import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdPairStepBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout because bind
   * casts the bound view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final StatelyEditText adPrice;

  @NonNull
  public final StatelyEditText adTitle;

  @NonNull
  public final AdPriceAttributesView attributesView;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconArrowCurrencies;

  @NonNull
  public final AdPriceAttributesView priceAttributesView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleLabel;

  private FragmentAdPairStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adDesc, @NonNull StatelyEditText adPrice,
      @NonNull StatelyEditText adTitle, @NonNull AdPriceAttributesView attributesView,
      @NonNull MaterialButton btnNextAction, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconArrowCurrencies, @NonNull AdPriceAttributesView priceAttributesView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCurrency,
      @NonNull TextView tvDescription, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adPrice = adPrice;
    this.adTitle = adTitle;
    this.attributesView = attributesView;
    this.btnNextAction = btnNextAction;
    this.guideline = guideline;
    this.iconArrowCurrencies = iconArrowCurrencies;
    this.priceAttributesView = priceAttributesView;
    this.scrollView = scrollView;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the root gets no layout params from a container,
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAdPairStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdPairStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root here; attaching is done explicitly below, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.fragment_ad_pair_step, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdPairStepBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup just attempted, so after a break it identifies exactly the view
    // that was not found.
    int id;
    // Any null lookup leaves the labelled block early and skips the constructor; the checks run in
    // a fixed order, so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.ad_desc;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // instead of throwing when no view has the id.
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_price;
      StatelyEditText adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_title;
      StatelyEditText adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.attributesView;
      AdPriceAttributesView attributesView = ViewBindings.findChildViewById(rootView, id);
      if (attributesView == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconArrowCurrencies;
      AppCompatImageView iconArrowCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowCurrencies == null) {
        break missingId;
      }

      id = R.id.priceAttributesView;
      AdPriceAttributesView priceAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (priceAttributesView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentAdPairStepBinding((ConstraintLayout) rootView, adDesc, adPrice, adTitle,
          attributesView, btnNextAction, guideline, iconArrowCurrencies, priceAttributesView,
          scrollView, tvCurrency, tvDescription, tvTitleLabel);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, so a missing
    // tv_currency view produces a message ending in id/tv_currency.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the gap here makes a layout missing any required view fail at bind time, not later
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
