/*
 * Wraps an inflated R.layout.layout_ad_detail_action tree in typed view fields. inflate builds the
 * tree without attaching it, adds it to the parent if asked, and passes it to bind. bind looks up
 * each required child by id and either builds the instance or throws with the name of the first id
 * it could not find. The root field and the private rootView hold the same ConstraintLayout
 * object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutAdDetailActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvActionDesc;

  @NonNull
  public final TextView tvPhoneNumber;

  private LayoutAdDetailActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContent, @NonNull ImageView ivCallIcon,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
      @NonNull TextView tvActionDesc, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.ivCallIcon = ivCallIcon;
    this.progress = progress;
    this.root = root;
    this.tvActionDesc = tvActionDesc;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdDetailActionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout
    // parameters, and the actual attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_ad_detail_action, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdDetailActionBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break out of the labeled block it names
    // the missing view; lookups run in field order and stop at the first miss.
    int id;
    missingId: {
      id = R.id.buttonContent;
      LinearLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root itself fills the root field, so no lookup is needed; a root that is not a
      // ConstraintLayout throws ClassCastException here, before tvActionDesc is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvActionDesc;
      TextView tvActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new LayoutAdDetailActionBinding((ConstraintLayout) rootView, buttonContent, ivCallIcon,
          progress, root, tvActionDesc, tvPhoneNumber);
    }
    // Example: if ivCallIcon is absent, id still holds R.id.ivCallIcon, and getResourceName puts
    // its full resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
