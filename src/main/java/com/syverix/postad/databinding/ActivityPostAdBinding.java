/*
 * Wraps the activity_post_ad layout. inflate builds the view tree and passes it to bind, which
 * finds the required nav_host_fragment child and stores it with the root. The one-argument inflate
 * uses a null parent, so the root is not attached. bind throws NullPointerException naming the
 * resource when the child is absent, so callers get either a complete binding or an exception.
 */
package com.syverix.postad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.postad.R;

/**
 * A view binding for resource layout file {@code R.layout.activity_post_ad}.
 */
public final class ActivityPostAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child with id nav_host_fragment. bind sets it to a non-null view before the
   * constructor runs.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityPostAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so root is the layout's own view
    // rather than the parent; the next lines attach it by hand. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostAdBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the missing view's
    // id. A successful lookup returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityPostAdBinding((ConstraintLayout) rootView, navHostFragment);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
