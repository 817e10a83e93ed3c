/*
 * Exposes the title text of a location suggestion row next to its FrameLayout root. Both inflate
 * overloads end in bind, which looks up the one required view and either builds the holder or
 * throws. bind also works on a suggestion row that was inflated by other code.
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
 * Typed handles to the views of R.layout.item_location_suggest: a FrameLayout root with textTitle.
 * bind either finds every field's view or throws.
 */
public final class ItemLocationSuggestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textTitle;

  private ItemLocationSuggestBinding(@NonNull FrameLayout rootView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout params unresolved until the row is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it hands back the row's root and not the parent. The
    // optional attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so a missing textTitle is the only way to reach the error path.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new ItemLocationSuggestBinding((FrameLayout) rootView, textTitle);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
