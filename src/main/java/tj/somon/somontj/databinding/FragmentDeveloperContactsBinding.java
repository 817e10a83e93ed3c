/*
 * Holds typed references to the views of the developer contacts layout: a ConstraintLayout root
 * with three layered preview images, a list and a title. inflate builds the tree and passes it to
 * bind. bind checks each required child before constructing the binding, and a missing child
 * aborts the whole bind with an exception that names it.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class FragmentDeveloperContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The preview, its background and its shadow are separate image views, and bind requires all
   * three even if a caller uses only one.
   */
  @NonNull
  public final ShapeableImageView iconDeveloperPreview;

  @NonNull
  public final ShapeableImageView iconDeveloperPreviewBackground;

  @NonNull
  public final ShapeableImageView iconDeveloperPreviewShadow;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentDeveloperContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconDeveloperPreview,
      @NonNull ShapeableImageView iconDeveloperPreviewBackground,
      @NonNull ShapeableImageView iconDeveloperPreviewShadow, @NonNull RecyclerView rvItems,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconDeveloperPreview = iconDeveloperPreview;
    this.iconDeveloperPreviewBackground = iconDeveloperPreviewBackground;
    this.iconDeveloperPreviewShadow = iconDeveloperPreviewShadow;
    this.rvItems = rvItems;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated with attachToRoot false and added to parent afterwards only when
   * attachToParent is true; in that case parent has to be non-null.
   */
  @NonNull
  public static FragmentDeveloperContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_developer_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconDeveloperPreview;
      ShapeableImageView iconDeveloperPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreview == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewBackground;
      ShapeableImageView iconDeveloperPreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewBackground == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewShadow;
      ShapeableImageView iconDeveloperPreviewShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewShadow == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout root is a
      // different type.
      return new FragmentDeveloperContactsBinding((ConstraintLayout) rootView,
          iconDeveloperPreview, iconDeveloperPreviewBackground, iconDeveloperPreviewShadow,
          rvItems, textTitle);
    }
    // getResourceName turns the id into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
