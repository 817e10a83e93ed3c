/*
 * Wraps a ConstraintLayout holding one StatelyEditText, etVirtualTourLink. inflate builds the
 * tree, attaches it to parent only when asked and passes the root to bind. bind looks up the
 * single child and returns the binding, or throws naming its id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class AdVirtualTourViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText etVirtualTourLink;

  private AdVirtualTourViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText etVirtualTourLink) {
    this.rootView = rootView;
    this.etVirtualTourLink = etVirtualTourLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdVirtualTourViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.ad_virtual_tour_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVirtualTourViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the shared throw below, which names R.id.etVirtualTourLink.
    missingId: {
      id = R.id.etVirtualTourLink;
      StatelyEditText etVirtualTourLink = ViewBindings.findChildViewById(rootView, id);
      if (etVirtualTourLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdVirtualTourViewBinding((ConstraintLayout) rootView, etVirtualTourLink);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
