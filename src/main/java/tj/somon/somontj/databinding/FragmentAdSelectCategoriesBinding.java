/*
 * Binds the fragment_ad_select_categories layout, holding its root ConstraintLayout, a
 * RecyclerView and two included sub-layouts. Each included layout is exposed as its own binding,
 * LayoutProgressBinding and RetryBlockLayoutBinding. bind finds each included root by id and hands
 * it to that binding's own bind. So a failure can come from this class's lookups or from a nested
 * bind checking its own children.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentAdSelectCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adCategories;

  /**
   * This field holds a nested binding rather than a view, and its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutProgressBinding loading;

  @NonNull
  public final RetryBlockLayoutBinding retryBlock;

  private FragmentAdSelectCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adCategories, @NonNull LayoutProgressBinding loading,
      @NonNull RetryBlockLayoutBinding retryBlock) {
    this.rootView = rootView;
    this.adCategories = adCategories;
    this.loading = loading;
    this.retryBlock = retryBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSelectCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSelectCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching; attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ad_select_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSelectCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adCategories;
      RecyclerView adCategories = ViewBindings.findChildViewById(rootView, id);
      if (adCategories == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout's root is fetched as a plain View because only the nested binding
      // knows its children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Delegates to the nested bind, which may throw for views missing inside the included layout
      // before retryBlock is even looked up.
      LayoutProgressBinding binding_loading = LayoutProgressBinding.bind(loading);

      id = R.id.retryBlock;
      View retryBlock = ViewBindings.findChildViewById(rootView, id);
      if (retryBlock == null) {
        break missingId;
      }
      // Same delegation for the second include; reaching the constructor means both nested
      // bindings completed.
      RetryBlockLayoutBinding binding_retryBlock = RetryBlockLayoutBinding.bind(retryBlock);

      return new FragmentAdSelectCategoriesBinding((ConstraintLayout) rootView, adCategories,
          binding_loading, binding_retryBlock);
    }
    // id still holds the last id tried here, so a missing include root is named; failures inside a
    // nested bind are raised there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
