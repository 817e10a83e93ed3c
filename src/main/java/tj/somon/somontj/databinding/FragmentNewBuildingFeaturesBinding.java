/*
 * Provides typed access to a LinearLayout screen made of an app bar, a toolbar and one
 * RecyclerView. inflate produces the tree and calls bind. bind builds the object only after
 * finding all three views, so a returned binding has every field set.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_new_building_features: a LinearLayout root with
 * appBarLayout, toolbar, rvItems. bind either finds every field's view or throws.
 */
public final class FragmentNewBuildingFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentNewBuildingFeaturesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBuildingFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; layout_ attributes on the root take effect only once it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBuildingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root. Attaching is done by hand
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_new_building_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBuildingFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it identifies the missing view. A
    // missing toolbar, for example, reports R.id.toolbar and skips the rvItems lookup.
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

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a LinearLayout.
      return new FragmentNewBuildingFeaturesBinding((LinearLayout) rootView, appBarLayout, toolbar,
          rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
