/*
 * Binds a price row on a ConstraintLayout root: an arrow icon, a discount image, a constraint
 * Group, and text views for the discount, full price and title. inflate creates the row from
 * R.layout.publish_price_item and passes it to bind. bind resolves all six children in order and
 * either returns a full holder or throws for the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class PublishPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView imagePublishDiscount;

  /**
   * A ConstraintLayout Group refers to other views by id, so changing its visibility applies to
   * each member view rather than to a container.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvFullPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PublishPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconArrow, @NonNull AppCompatImageView imagePublishDiscount,
      @NonNull Group priceGroup, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvFullPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.imagePublishDiscount = imagePublishDiscount;
    this.priceGroup = priceGroup;
    this.tvDiscount = tvDiscount;
    this.tvFullPrice = tvFullPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for that parent
   * without adding the view. addView then attaches the view only on request, and that branch needs
   * parent to be non-null.
   */
  @NonNull
  public static PublishPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPriceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The id variable always holds the id of the lookup in progress. When, say, tvDiscount is
    // absent, the break leaves id as R.id.tvDiscount, and the exception below names it.
    missingId: {
      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.imagePublishDiscount;
      AppCompatImageView imagePublishDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imagePublishDiscount == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      AppCompatTextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new PublishPriceItemBinding((ConstraintLayout) rootView, iconArrow,
          imagePublishDiscount, priceGroup, tvDiscount, tvFullPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
