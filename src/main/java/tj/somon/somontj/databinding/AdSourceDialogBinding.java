/*
 * Binds a LinearLayout with four TextViews: textCreatePhoto, textDeletePhoto, textFromDevice and
 * textGallery. inflate creates the tree, attaches it to parent only when asked and hands the root
 * to bind. bind looks up each child in that order and either returns a binding holding all four or
 * throws naming the first absent id, so it never returns a partial binding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class AdSourceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCreatePhoto;

  @NonNull
  public final TextView textDeletePhoto;

  @NonNull
  public final TextView textFromDevice;

  @NonNull
  public final TextView textGallery;

  /**
   * Only bind calls this private constructor, and bind has already checked every argument for
   * null.
   */
  private AdSourceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCreatePhoto, @NonNull TextView textDeletePhoto,
      @NonNull TextView textFromDevice, @NonNull TextView textGallery) {
    this.rootView = rootView;
    this.textCreatePhoto = textCreatePhoto;
    this.textDeletePhoto = textDeletePhoto;
    this.textFromDevice = textFromDevice;
    this.textGallery = textGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSourceDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with false resolves layout params but leaves the view detached. The
    // addView below attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ad_source_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSourceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the shared throw with id still holding that
    // lookup's id. For example, with textCreatePhoto and textDeletePhoto present but
    // textFromDevice absent, the message names textFromDevice.
    missingId: {
      id = R.id.textCreatePhoto;
      TextView textCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePhoto == null) {
        break missingId;
      }

      id = R.id.textDeletePhoto;
      TextView textDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textDeletePhoto == null) {
        break missingId;
      }

      id = R.id.textFromDevice;
      TextView textFromDevice = ViewBindings.findChildViewById(rootView, id);
      if (textFromDevice == null) {
        break missingId;
      }

      id = R.id.textGallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new AdSourceDialogBinding((LinearLayout) rootView, textCreatePhoto, textDeletePhoto,
          textFromDevice, textGallery);
    }
    // The numeric id is converted into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
