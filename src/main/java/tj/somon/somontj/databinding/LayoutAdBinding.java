/*
 * Gives typed access to the layout_ad view tree and its cbFavorite child. Both inflate methods
 * inflate the layout and pass the root to bind. bind looks up the child and returns the binding,
 * or throws a NullPointerException naming the missing ID.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Holds a ConstraintLayout root and the cbFavorite CheckBox.
 */
public final class LayoutAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  private LayoutAdBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFavorite) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives root the parent's layout params. It
    // also returns root itself, whereas inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.layout_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBinding bind(@NonNull View rootView) {
    int id;
    // The lookup is scoped to rootView, so a cbFavorite elsewhere in the window is not found.
    missingId: {
      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout itself; any other root type throws
      // ClassCastException.
      return new LayoutAdBinding((ConstraintLayout) rootView, cbFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
