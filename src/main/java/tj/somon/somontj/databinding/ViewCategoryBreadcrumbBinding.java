/*
 * Binds a layout made of a single TextView that serves as both rootView and textBreadcrumb.
 * inflate builds it detached, adds it to parent when asked, and passes it to bind, which does no
 * id lookup and only casts.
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

public final class ViewCategoryBreadcrumbBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textBreadcrumb;

  private ViewCategoryBreadcrumbBinding(@NonNull TextView rootView,
      @NonNull TextView textBreadcrumb) {
    this.rootView = rootView;
    this.textBreadcrumb = textBreadcrumb;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryBreadcrumbBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // with null fields; here it fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textBreadcrumb = (TextView) rootView;

    return new ViewCategoryBreadcrumbBinding((TextView) rootView, textBreadcrumb);
  }
}
