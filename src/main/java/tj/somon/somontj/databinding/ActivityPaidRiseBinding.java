/*
 * Inflation and binding both funnel into bind, which resolves appBarLayout, then toolbar, then
 * contentPaidRise below the given root and builds the binding from them. The first id that cannot
 * be found stops the sequence and becomes the exception message. The contentPaidRise child is
 * itself an included layout and is exposed as a ContentPaidRiseBinding built from the found view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_paid_rise: a CoordinatorLayout root with
 * appBarLayout, toolbar, contentPaidRise. bind either finds every field's view or throws.
 */
public final class ActivityPaidRiseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ContentPaidRiseBinding contentPaidRise;

  private ActivityPaidRiseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull ContentPaidRiseBinding
      contentPaidRise) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.contentPaidRise = contentPaidRise;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidRiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidRiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done separately with addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paid_rise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidRiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Each lookup narrows the generic result to the field's type by assignment; a view of
      // another class under this id would throw ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentPaidRise;
      View contentPaidRise = ViewBindings.findChildViewById(rootView, id);
      if (contentPaidRise == null) {
        break missingId;
      }
      // The included view is turned into its own binding only after all three lookups have
      // succeeded.
      ContentPaidRiseBinding binding_contentPaidRise = ContentPaidRiseBinding.bind(contentPaidRise);

      // Requires a CoordinatorLayout root; the appBarLayout and toolbar views are kept as found.
      return new ActivityPaidRiseBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          binding_contentPaidRise);
    }
    // id still holds the lookup that failed, for example R.id.contentPaidRise when only that child
    // is missing, and getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
