/*
 * Binding for a ConstraintLayout root with eight children: two Guidelines, a RecyclerView, four
 * text views and a separator View. The fields are final and set in a private constructor, so bind
 * is the only way to create one. It either returns a binding with every child non-null or throws.
 * The lookups run in a fixed order and share the id variable, so the first missing child decides
 * the message, and the later children are not searched.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemRealEstateLastTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible layout anchors; they are still required here, so a layout without
   * them makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  /**
   * Typed as a plain View, so any view carrying this ID satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View viewSeparator;

  private ItemRealEstateLastTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull RecyclerView rvItems,
      @NonNull Guideline startGuideline, @NonNull TextView textDate, @NonNull TextView textPrice,
      @NonNull TextView textTitle, @NonNull TextView textType, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.rvItems = rvItems;
    this.startGuideline = startGuideline;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.textType = textType;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateLastTransactionsBinding bind(@NonNull View rootView) {
    // Updated before each of the eight lookups; at a break it holds the ID of the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The constructor argument order differs from the lookup order only in grouping; every
      // argument has already been checked as non-null.
      return new ItemRealEstateLastTransactionsBinding((ConstraintLayout) rootView, endGuideline,
          rvItems, startGuideline, textDate, textPrice, textTitle, textType, viewSeparator);
    }
    // For example, if the first six lookups succeed and textType fails, id equals R.id.textType
    // and viewSeparator is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
