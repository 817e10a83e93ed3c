/*
 * Holds the title text of a new-building brochure entry beside its LinearLayout root. inflate
 * builds the entry and passes its root to bind. bind looks up the one required view by id and
 * returns the holder, or throws naming the missing id. bind also accepts a brochure entry that was
 * inflated elsewhere.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_new_building_card_brochure: a LinearLayout root with
 * textTitle. bind either finds every field's view or throws.
 */
public final class ItemNewBuildingCardBrochureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  private ItemNewBuildingCardBrochureBinding(@NonNull LinearLayout rootView, @NonNull TextView
      textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardBrochureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params stay unresolved until the entry is attached to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the entry's own root for bind. Attaching
    // happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_new_building_card_brochure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardBrochureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textTitle is the only required view, so its absence is the only way to reach the error
      // path.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ItemNewBuildingCardBrochureBinding((LinearLayout) rootView, textTitle);
    }
    // Resolves the missing view's numeric id to its resource name so the exception identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
