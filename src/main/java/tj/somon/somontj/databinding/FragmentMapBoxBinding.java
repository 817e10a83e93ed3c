/*
 * Gives typed access to a ConstraintLayout screen that pairs an app bar, toolbar and RecyclerView
 * with a ComposeView, which lets Compose content sit inside this View layout. inflate produces the
 * tree and hands it to bind. bind looks up the four views in a fixed order and constructs the
 * instance only when all were found, so each public field is non-null for the life of the object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_map_box: a ConstraintLayout root with
 * appBarLayout, toolbar, rvFastFilters, composeView. bind either finds every field's view or
 * throws.
 */
public final class FragmentMapBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvFastFilters;

  /**
   * A View-system host for Compose UI; this class only binds it, and nothing here sets its
   * content.
   */
  @NonNull
  public final ComposeView composeView;

  private FragmentMapBoxBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rvFastFilters, @NonNull
      ComposeView composeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.rvFastFilters = rvFastFilters;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached, and any layout_ attributes on it become params only
    // once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root. The addView that follows gives
    // the same attachment while keeping that return value.
    View root = inflater.inflate(R.layout.fragment_map_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBoxBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, break leaves the block with id set to the view that failed; a missing
    // composeView, for example, yields the resource name of R.id.composeView.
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

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentMapBoxBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
          rvFastFilters, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
