/*
 * Binds the advert card layout: inflate builds the view tree from its layout resource, and bind
 * resolves every named child into a typed final field so callers reach views through the binding
 * instead of repeated id lookups. bind checks the children one at a time in a fixed order and
 * stops at the first absent one, turning its id into a resource name for the exception message.
 * One child, topActions, is an included layout and is wrapped in its own binding rather than
 * stored as a raw view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutPublishAdvertBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, already typed as ConstraintLayout because bind
   * cast it when constructing the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final AppCompatTextView fullReport;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imageTypeLabel;

  @NonNull
  public final LinearLayoutCompat inCreditArea;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final AppCompatTextView newInStock;

  @NonNull
  public final AppCompatTextView newToOrder;

  @NonNull
  public final Flow priceBlock;

  @NonNull
  public final RecyclerView rvFeatureAttributes;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ScrollingPagerIndicator rvIndicator;

  @NonNull
  public final AppCompatTextView textCreditRate;

  @NonNull
  public final AppCompatTextView textDelivery;

  @NonNull
  public final AppCompatTextView textInCredit;

  @NonNull
  public final AppCompatTextView textOnlineViewing;

  @NonNull
  public final AppCompatTextView textPhoneVerified;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final AppCompatTextView textVirtualPlan;

  /**
   * Holds the binding of the included layout, not the included view; that binding's root is the
   * view bind found under R.id.topActions.
   */
  @NonNull
  public final ListingTopActionBinding topActions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after every lookup succeeded, so no field of a built
   * instance is null.
   */
  private LayoutPublishAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull AppCompatTextView fullReport,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView imageTypeLabel, @NonNull LinearLayoutCompat inCreditArea,
      @NonNull View labelBorder, @NonNull AppCompatTextView newInStock,
      @NonNull AppCompatTextView newToOrder, @NonNull Flow priceBlock,
      @NonNull RecyclerView rvFeatureAttributes, @NonNull RecyclerView rvImages,
      @NonNull ScrollingPagerIndicator rvIndicator, @NonNull AppCompatTextView textCreditRate,
      @NonNull AppCompatTextView textDelivery, @NonNull AppCompatTextView textInCredit,
      @NonNull AppCompatTextView textOnlineViewing, @NonNull AppCompatTextView textPhoneVerified,
      @NonNull TextView textPlace, @NonNull AppCompatTextView textVirtualPlan,
      @NonNull ListingTopActionBinding topActions, @NonNull TextView tvDescription,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.fullReport = fullReport;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageTypeLabel = imageTypeLabel;
    this.inCreditArea = inCreditArea;
    this.labelBorder = labelBorder;
    this.newInStock = newInStock;
    this.newToOrder = newToOrder;
    this.priceBlock = priceBlock;
    this.rvFeatureAttributes = rvFeatureAttributes;
    this.rvImages = rvImages;
    this.rvIndicator = rvIndicator;
    this.textCreditRate = textCreditRate;
    this.textDelivery = textDelivery;
    this.textInCredit = textInCredit;
    this.textOnlineViewing = textOnlineViewing;
    this.textPhoneVerified = textPhoneVerified;
    this.textPlace = textPlace;
    this.textVirtualPlan = textVirtualPlan;
    this.topActions = topActions;
    this.tvDescription = tvDescription;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout through a covariant override, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the view itself; passing
   * parent still lets the inflater build layout params for the root from it. When attachToParent
   * is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutPublishAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so this method can only build layout_publish_advert.
    View root = inflater.inflate(R.layout.layout_publish_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view was added, so if a child is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, whether it came from inflate or
   * from a tree built elsewhere. Lookups run top to bottom, so with several children missing the
   * exception names the first in this order; for example, if cbFavorite is found but fullReport is
   * not, id still holds R.id.fullReport when the block is left.
   */
  @NonNull
  public static LayoutPublishAdvertBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.cbFavorite;
      // findChildViewById searches below rootView and its generic result is assigned without an
      // explicit cast, so a view with this id but of another class fails with ClassCastException
      // instead of yielding null.
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.fullReport;
      AppCompatTextView fullReport = ViewBindings.findChildViewById(rootView, id);
      if (fullReport == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imageTypeLabel;
      AppCompatImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.inCreditArea;
      LinearLayoutCompat inCreditArea = ViewBindings.findChildViewById(rootView, id);
      if (inCreditArea == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.newInStock;
      AppCompatTextView newInStock = ViewBindings.findChildViewById(rootView, id);
      if (newInStock == null) {
        break missingId;
      }

      id = R.id.newToOrder;
      AppCompatTextView newToOrder = ViewBindings.findChildViewById(rootView, id);
      if (newToOrder == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      // Flow is a ConstraintLayout helper, yet it is looked up and null-checked exactly like the
      // visible children.
      Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      id = R.id.rvFeatureAttributes;
      RecyclerView rvFeatureAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureAttributes == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      ScrollingPagerIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.textCreditRate;
      AppCompatTextView textCreditRate = ViewBindings.findChildViewById(rootView, id);
      if (textCreditRate == null) {
        break missingId;
      }

      id = R.id.textDelivery;
      AppCompatTextView textDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textDelivery == null) {
        break missingId;
      }

      id = R.id.textInCredit;
      AppCompatTextView textInCredit = ViewBindings.findChildViewById(rootView, id);
      if (textInCredit == null) {
        break missingId;
      }

      id = R.id.textOnlineViewing;
      AppCompatTextView textOnlineViewing = ViewBindings.findChildViewById(rootView, id);
      if (textOnlineViewing == null) {
        break missingId;
      }

      id = R.id.textPhoneVerified;
      AppCompatTextView textPhoneVerified = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneVerified == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textVirtualPlan;
      AppCompatTextView textVirtualPlan = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualPlan == null) {
        break missingId;
      }

      id = R.id.topActions;
      // Typed as plain View because its only use is as the argument to
      // ListingTopActionBinding.bind, which takes a View.
      View topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }
      // The included view is bound before the remaining lookups, so any failure raised while
      // binding it surfaces ahead of a missing tvDescription or later child.
      ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type passes every lookup and
      // only then throws ClassCastException here.
      return new LayoutPublishAdvertBinding((ConstraintLayout) rootView, cbFavorite, fullReport,
          guidelineLeft, guidelineRight, imageTypeLabel, inCreditArea, labelBorder, newInStock,
          newToOrder, priceBlock, rvFeatureAttributes, rvImages, rvIndicator, textCreditRate,
          textDelivery, textInCredit, textOnlineViewing, textPhoneVerified, textPlace,
          textVirtualPlan, binding_topActions, tvDescription, tvOldPrice, tvPrice, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package, type
    // and entry name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so a missing tvTitle is reported
    // by its full resource name after the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
