/*
 * The one-argument inflate calls the three-argument form with no parent. That form inflates the
 * layout and passes the root to bind. bind walks appBarLayout, toolbar, rvItems and btnApply in
 * that order and stops at the first lookup that returns null. The binding holds final references,
 * so it must be rebuilt for a new view tree.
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
import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_attribute_multi_choose: a LinearLayout root with
 * appBarLayout, toolbar, rvItems, btnApply. bind either finds every field's view or throws.
 */
public final class FragmentAttributeMultiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialButton btnApply;

  private FragmentAttributeMultiChooseBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rvItems, @NonNull
      MaterialButton btnApply) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.rvItems = rvItems;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached, so the caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attribute_multi_choose, parent, false);
    // The root is attached here rather than by the inflater, which needs parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeMultiChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to that view's id, so
    // the exception below names the first missing view. For example, a layout lacking only
    // btnApply is reported as btnApply after the other three are found.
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

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      return new FragmentAttributeMultiChooseBinding((LinearLayout) rootView, appBarLayout, toolbar,
          rvItems, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
