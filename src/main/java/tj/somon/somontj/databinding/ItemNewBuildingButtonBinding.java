/*
 * Holds the action button of a new-building row beside its FrameLayout root. inflate builds the
 * row and passes its root to bind. bind resolves the button by id and either constructs the holder
 * or throws naming the missing resource. Callers use btnAction for label and click setup.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_new_building_button: a FrameLayout root with
 * btnAction. bind either finds every field's view or throws.
 */
public final class ItemNewBuildingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  private ItemNewBuildingButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton
      btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater hands back the row root rather than the parent because attaching is deferred.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_building_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first means the error path knows which view was looked for.
      id = R.id.btnAction;
      // The result is typed as MaterialButton, so a view with this id of a different class fails
      // on the cast rather than being treated as missing.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemNewBuildingButtonBinding((FrameLayout) rootView, btnAction);
    }
    // Reached only on a failed lookup. The numeric id is resolved to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
