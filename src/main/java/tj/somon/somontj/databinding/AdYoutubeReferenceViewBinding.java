/*
 * Wraps a ConstraintLayout with two StatelyEditText fields, etItemLink and etReferenceNumber.
 * inflate builds the tree, attaches it only on request and hands the root to bind. bind looks up
 * etItemLink and then etReferenceNumber, and either returns a binding holding both or throws
 * naming the first id that was not found.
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

public final class AdYoutubeReferenceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText etItemLink;

  @NonNull
  public final StatelyEditText etReferenceNumber;

  private AdYoutubeReferenceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText etItemLink, @NonNull StatelyEditText etReferenceNumber) {
    this.rootView = rootView;
    this.etItemLink = etItemLink;
    this.etReferenceNumber = etReferenceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdYoutubeReferenceViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params without attaching. The addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_youtube_reference_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdYoutubeReferenceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw with id holding the id just tried. For
    // example, if etItemLink is found but etReferenceNumber is not, the message names
    // etReferenceNumber.
    missingId: {
      id = R.id.etItemLink;
      StatelyEditText etItemLink = ViewBindings.findChildViewById(rootView, id);
      if (etItemLink == null) {
        break missingId;
      }

      id = R.id.etReferenceNumber;
      StatelyEditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdYoutubeReferenceViewBinding((ConstraintLayout) rootView, etItemLink,
          etReferenceNumber);
    }
    // This is reached only through a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
