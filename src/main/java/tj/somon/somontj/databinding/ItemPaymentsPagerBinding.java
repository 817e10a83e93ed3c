/*
 * Wraps an inflated layout whose root is a SwipeRefreshLayout and holds that root plus a
 * RecyclerView found beneath it. The constructor is private, so the static bind method is the only
 * way to build an instance. bind fails at once with an exception naming the missing resource if
 * the list view is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemPaymentsPagerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshItems;

  @NonNull
  public final RecyclerView rvItems;

  private ItemPaymentsPagerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshItems, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.refreshItems = refreshItems;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentsPagerBinding bind(@NonNull View rootView) {
    // The root is itself the refresh layout, so refreshItems and rootView end up as the same
    // object; a root of any other type throws ClassCastException here.
    SwipeRefreshLayout refreshItems = (SwipeRefreshLayout) rootView;

    RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rvItems);
    if (rvItems == null) {
      // getResourceName turns the numeric ID into its full resource name so the exception message
      // identifies which view was not found.
      String missingId =
          rootView.getResources().getResourceName(R.id.rvItems);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPaymentsPagerBinding((SwipeRefreshLayout) rootView, refreshItems, rvItems);
  }
}
