/*
 * Wraps an already inflated item view whose root is a ConstraintLayout and keeps typed references
 * to its logo image, swipe icon, image list, start guideline and the place, price, area and title
 * text views. The caller passes the item's root view to bind. bind looks up each child by resource
 * id in a fixed order and builds the binding only if all eight are found; otherwise it throws and
 * names the first id it could not find. The fields are final and are set once in the private
 * constructor, so a binding never switches to other views. No inflate method is offered, so the
 * view must be inflated elsewhere first.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconLogo;

  @NonNull
  public final ImageView iconSwipe;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSquareMeters;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field is already known to be
   * non-null when it runs.
   */
  private ItemNewBuildingCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconLogo, @NonNull ImageView iconSwipe,
      @NonNull RecyclerView rvImages, @NonNull Guideline startGuideline,
      @NonNull TextView textPlace, @NonNull TextView textPrice,
      @NonNull TextView textSquareMeters, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.iconSwipe = iconSwipe;
    this.rvImages = rvImages;
    this.startGuideline = startGuideline;
    this.textPlace = textPlace;
    this.textPrice = textPrice;
    this.textSquareMeters = textSquareMeters;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCompanyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned just before each lookup, so after any
    // break it still holds the id of the view that was not found, and the error below reports that
    // id.
    int id;
    // The labeled block gives all failed lookups one exit: a break skips the return and falls
    // through to the exception code, so no lookup needs its own throw statement.
    missingId: {
      id = R.id.iconLogo;
      // findChildViewById searches the descendants of rootView for the id. The result is assigned
      // to the declared type, so a view of another class under this id fails with
      // ClassCastException here instead of producing null.
      SimpleDraweeView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iconSwipe;
      ImageView iconSwipe = ViewBindings.findChildViewById(rootView, id);
      if (iconSwipe == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSquareMeters;
      TextView textSquareMeters = ViewBindings.findChildViewById(rootView, id);
      if (textSquareMeters == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException at this point.
      return new ItemNewBuildingCompanyBinding((ConstraintLayout) rootView, iconLogo, iconSwipe,
          rvImages, startGuideline, textPlace, textPrice, textSquareMeters, textTitle);
    }
    // getResourceName maps the numeric id back to its package:type/entry name. For example, if
    // textPrice were absent, the message would end with that entry name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
