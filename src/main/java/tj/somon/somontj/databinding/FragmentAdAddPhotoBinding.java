/*
 * Inflates the add-photo layout and keeps typed references to its buttons, empty-state views,
 * loader, image list and texts, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind finds each required child by id and throws at the first one that is
 * absent. Otherwise it passes the root and every found view to the private constructor. The root
 * must be a ConstraintLayout, and getRoot hands it back for the caller to place on screen.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class FragmentAdAddPhotoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding accessor callers use to attach the
   * inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddImage;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final ImageView emptyImage;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides that whole set.
   */
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAdPhotoTitle;

  @NonNull
  public final TextView tvAddPhotoDesc;

  private FragmentAdAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddImage, @NonNull MaterialButton btnNextAction,
      @NonNull ImageView emptyImage, @NonNull Group emptyStateGroup, @NonNull ProgressBar loader,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAdPhotoTitle,
      @NonNull TextView tvAddPhotoDesc) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnNextAction = btnNextAction;
    this.emptyImage = emptyImage;
    this.emptyStateGroup = emptyStateGroup;
    this.loader = loader;
    this.rvImages = rvImages;
    this.tvAdPhotoTitle = tvAdPhotoTitle;
    this.tvAddPhotoDesc = tvAddPhotoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are built; attaching is left to the addView
    // below, and with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ad_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdAddPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to the error below.
    int id;
    // Lookups run in this order, so when several views are missing the first listed is reported;
    // with both btnAddImage and loader absent, the message names btnAddImage.
    missingId: {
      id = R.id.btnAddImage;
      MaterialButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyStateGroup;
      Group emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAdPhotoTitle;
      TextView tvAdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvAddPhotoDesc;
      TextView tvAddPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoDesc == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentAdAddPhotoBinding((ConstraintLayout) rootView, btnAddImage, btnNextAction,
          emptyImage, emptyStateGroup, loader, rvImages, tvAdPhotoTitle, tvAddPhotoDesc);
    }
    // Reached only through a break, with id holding the failed lookup, which getResourceName turns
    // into a name ending in id/rvImages, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
