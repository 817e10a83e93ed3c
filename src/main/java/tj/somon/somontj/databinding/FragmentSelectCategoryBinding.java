/*
 * Binds a LinearLayout screen whose app bar and toolbar are direct fields and whose category list
 * is an included layout wrapped in its own LayoutCategoriesBinding. inflate creates the tree and
 * calls bind. bind finds the three views in order, wraps the included layout, and constructs the
 * object only once all lookups succeed.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_select_category: a LinearLayout root with
 * appBarLayout, toolbar, layoutCategories. bind either finds every field's view or throws.
 */
public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A nested binding rather than a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutCategoriesBinding layoutCategories;

  private FragmentSelectCategoryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull LayoutCategoriesBinding
      layoutCategories) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.layoutCategories = layoutCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the LinearLayout root is returned. addView attaches it
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break jumps to the throw with id set to the view that failed, such as
    // R.id.layoutCategories if the included layout is missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layoutCategories;
      View layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }
      // Reached only with a non-null view, so LayoutCategoriesBinding.bind is never handed null;
      // that call resolves the included layout's inner views.
      LayoutCategoriesBinding binding_layoutCategories = LayoutCategoriesBinding.bind(layoutCategories);

      return new FragmentSelectCategoryBinding((LinearLayout) rootView, appBarLayout, toolbar,
          binding_layoutCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
