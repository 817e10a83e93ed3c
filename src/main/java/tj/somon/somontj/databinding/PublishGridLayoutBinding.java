/*
 * Binds a publishing-grid layout whose LinearLayout root holds a GridAdvertView, a
 * GridVacancyAdvertView and four plain views named view1 to view4. inflate builds the view tree
 * from R.layout.publish_grid_layout and hands it to bind. bind looks up each child by id in a
 * fixed order and fails on the first one absent. The resulting object keeps every reference for
 * the caller, and nothing is looked up again after bind returns.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.GridAdvertView;
import tj.somon.somontj.view.GridVacancyAdvertView;

public final class PublishGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridAdvertView gridAdvertView;

  @NonNull
  public final GridVacancyAdvertView gridVacancyAdvertView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private PublishGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridAdvertView gridAdvertView,
      @NonNull GridVacancyAdvertView gridVacancyAdvertView, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.gridAdvertView = gridAdvertView;
    this.gridVacancyAdvertView = gridVacancyAdvertView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent so that layout params come from it, but always with attachToRoot
   * false. When attachToParent is true, addView attaches the view afterwards, and that branch
   * needs a non-null parent.
   */
  @NonNull
  public static PublishGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishGridLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks gridAdvertView first and view4 last. Because id is reassigned before each lookup, a
    // layout missing only view3 leaves the block with id equal to R.id.view3, and the message
    // carries that resource's name.
    missingId: {
      id = R.id.gridAdvertView;
      GridAdvertView gridAdvertView = ViewBindings.findChildViewById(rootView, id);
      if (gridAdvertView == null) {
        break missingId;
      }

      id = R.id.gridVacancyAdvertView;
      GridVacancyAdvertView gridVacancyAdvertView = ViewBindings.findChildViewById(rootView, id);
      if (gridVacancyAdvertView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reaching here means all six children were found; the root must be a LinearLayout or the
      // cast throws.
      return new PublishGridLayoutBinding((LinearLayout) rootView, gridAdvertView,
          gridVacancyAdvertView, view1, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
