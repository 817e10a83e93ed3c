/*
 * Lets location-filter rows reach their check box, title and arrow icon as fields instead of
 * through repeated lookups. inflate creates the row and delegates to bind. bind resolves the three
 * views in a fixed order and constructs the holder only when all of them are present. The
 * ConstraintLayout root stays private and is exposed through getRoot, for adding the row to a list
 * or a parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_location_filter: a ConstraintLayout root with
 * checkBox, textTitle, iconArrow. bind either finds every field's view or throws.
 */
public final class ItemLocationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView iconArrow;

  private ItemLocationFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView textTitle, @NonNull ImageView iconArrow) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textTitle = textTitle;
    this.iconArrow = iconArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the row's own root. The attach is done by
    // hand when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, in the order checkBox, textTitle, iconArrow. On the
    // first miss it still names that view, and the views after it are not searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemLocationFilterBinding((ConstraintLayout) rootView, checkBox, textTitle,
          iconArrow);
    }
    // Example: if checkBox is found but textTitle is not, the block is left with id equal to
    // R.id.textTitle. The exception then names that resource, and iconArrow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
