/*
 * Binds a layout with a ConstraintLayout root to six child views: a divider, a Group, a radio
 * button and three text views. Callers then reach them through final fields instead of repeating
 * lookups. bind looks up each child in a fixed order inside a labelled block. The first lookup
 * that returns null breaks out, and the shared id variable still holds that child's ID, which is
 * resolved to a resource name for the thrown exception. The binding is built only when every
 * lookup succeeds.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemPublishDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemPublishDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group priceGroup, @NonNull RadioButton rbSelect, @NonNull TextView tvDiscount,
      @NonNull TextView tvFullPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.priceGroup = priceGroup;
    this.rbSelect = rbSelect;
    this.tvDiscount = tvDiscount;
    this.tvFullPrice = tvFullPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishDiscountBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is assigned before each lookup so the error path
    // after the block reports the right view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      TextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemPublishDiscountBinding((ConstraintLayout) rootView, divider, priceGroup,
          rbSelect, tvDiscount, tvFullPrice, tvTitle);
    }
    // Reached only through a break. For example, if tvDiscount is missing, id equals
    // R.id.tvDiscount here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
