/*
 * Inflates or adopts the map marker layout and captures its one text view. Both inflate overloads
 * end in bind, which either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.layout_map_marker: a FrameLayout root with text. bind
 * either finds every field's view or throws.
 */
public final class LayoutMapMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private LayoutMapMarkerBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the view gets no parent and no layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and is added to explicitly below, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the throw after it, while success
    // returns from inside.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutMapMarkerBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
