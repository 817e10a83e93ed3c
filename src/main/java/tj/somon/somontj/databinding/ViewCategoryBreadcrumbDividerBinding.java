/*
 * Binds the view_category_breadcrumb_divider layout, a lone TextView with no child fields, so the
 * binding only offers that view through getRoot. inflate creates it unattached, adds it to parent
 * when attachToParent is true, then calls bind.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

public final class ViewCategoryBreadcrumbDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCategoryBreadcrumbDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBreadcrumbDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_breadcrumb_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryBreadcrumbDividerBinding bind(@NonNull View rootView) {
    // A null argument would otherwise pass the cast and be stored, since casting null succeeds.
    // This check makes it fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCategoryBreadcrumbDividerBinding((TextView) rootView);
  }
}
