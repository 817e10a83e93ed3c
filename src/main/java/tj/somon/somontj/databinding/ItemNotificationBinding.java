/*
 * Offers two ways to obtain the binding. inflate creates the view from the layout and then binds
 * it; bind wraps a view inflated elsewhere. Both paths end in bind, which finds textName, then
 * switchIsEnable, and throws naming the first id that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_notification: a ConstraintLayout root with textName,
 * switchIsEnable. bind either finds every field's view or throws.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final SwitchMaterial switchIsEnable;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textName,
      @NonNull SwitchMaterial switchIsEnable) {
    this.rootView = rootView;
    this.textName = textName;
    this.switchIsEnable = switchIsEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not create layout params from the root element's
    // layout_ attributes, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is used only to build layout params, and
    // the returned view is the layout's own root, never the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so that flag requires a non-null
      // parent; true with null throws NullPointerException.
      parent.addView(root);
    }
    // Even a freshly inflated view goes through the same id checks, so a layout missing either
    // child fails here.
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.switchIsEnable;
      SwitchMaterial switchIsEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchIsEnable == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, textName, switchIsEnable);
    }
    // Only runs after a break; id still holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
