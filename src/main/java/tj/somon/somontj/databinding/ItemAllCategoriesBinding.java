/*
 * Binds a row whose ConstraintLayout root is also exposed as containerAllCategories, alongside
 * imageCategory and textCategory, which are found by id. bind returns a binding only when both
 * children are found, and otherwise throws naming the first missing one.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.syverix.jacars.R;

public final class ItemAllCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAllCategories;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final MaterialTextView textCategory;

  private ItemAllCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAllCategories, @NonNull ImageView imageCategory,
      @NonNull MaterialTextView textCategory) {
    this.rootView = rootView;
    this.containerAllCategories = containerAllCategories;
    this.imageCategory = imageCategory;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategoriesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // containerAllCategories is the root itself, so it is cast rather than looked up and can
      // never be the missing view. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup.
      ConstraintLayout containerAllCategories = (ConstraintLayout) rootView;

      id = R.id.imageCategory;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.textCategory;
      MaterialTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      // rootView and containerAllCategories refer to the same object, so getRoot() and the field
      // return the same view.
      return new ItemAllCategoriesBinding((ConstraintLayout) rootView, containerAllCategories,
          imageCategory, textCategory);
    }
    // Only imageCategory or textCategory can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
