/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds an image area, two image
 * views and a company-name text. The static bind looks up each child by resource id in a fixed
 * order and stops at the first one it cannot find. Otherwise it builds an immutable instance
 * through the private constructor, and getRoot then returns the root that bind was given.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ListingItemTopBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageArea;

  @NonNull
  public final ImageView imageCompanyLogo;

  @NonNull
  public final ImageView imageVerify;

  @NonNull
  public final ConstraintLayout itemTopBlock;

  @NonNull
  public final TextView textCompanyName;

  private ListingItemTopBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageArea, @NonNull ImageView imageCompanyLogo,
      @NonNull ImageView imageVerify, @NonNull ConstraintLayout itemTopBlock,
      @NonNull TextView textCompanyName) {
    this.rootView = rootView;
    this.imageArea = imageArea;
    this.imageCompanyLogo = imageCompanyLogo;
    this.imageVerify = imageVerify;
    this.itemTopBlock = itemTopBlock;
    this.textCompanyName = textCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingItemTopBlockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imageArea;
      FrameLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.imageCompanyLogo;
      ImageView imageCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCompanyLogo == null) {
        break missingId;
      }

      id = R.id.imageVerify;
      ImageView imageVerify = ViewBindings.findChildViewById(rootView, id);
      if (imageVerify == null) {
        break missingId;
      }

      // itemTopBlock comes from the root itself rather than a child lookup, so it and rootView
      // refer to the same ConstraintLayout; the cast throws ClassCastException if the root is any
      // other type.
      ConstraintLayout itemTopBlock = (ConstraintLayout) rootView;

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      return new ListingItemTopBlockBinding((ConstraintLayout) rootView, imageArea,
          imageCompanyLogo, imageVerify, itemTopBlock, textCompanyName);
    }
    // Reached only through a break. Example: if imageVerify is missing after imageArea and
    // imageCompanyLogo were found, id still holds R.id.imageVerify and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
