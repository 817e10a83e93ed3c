package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.util.AddMediaView;

/**
 * A view binding for the {@code ad_edit_photo_component} layout resource file.
 */
public final class AdEditPhotoComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link R.id#mediaBarrier}
   */
  @NonNull
  public final Barrier mediaBarrier;

  /**
   * Same instance as rootView, cast from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * {@link R.id#rvPhotos}
   */
  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * {@link R.id#topGuideline}
   */
  @NonNull
  public final Guideline topGuideline;

  /**
   * {@link R.id#tvTitle}
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * {@link R.id#viewAddPhoto}
   */
  @NonNull
  public final AddMediaView viewAddPhoto;

  /**
   * Called only by bind once every lookup has returned a view.
   */
  private AdEditPhotoComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier mediaBarrier, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvPhotos, @NonNull Guideline topGuideline, @NonNull TextView tvTitle,
      @NonNull AddMediaView viewAddPhoto) {
    this.rootView = rootView;
    this.mediaBarrier = mediaBarrier;
    this.root = root;
    this.rvPhotos = rvPhotos;
    this.topGuideline = topGuideline;
    this.tvTitle = tvTitle;
    this.viewAddPhoto = viewAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_edit_photo_component}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdEditPhotoComponentBinding} for
   *     {@code ad_edit_photo_component}.
   */
  @NonNull
  public static AdEditPhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_edit_photo_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdEditPhotoComponentBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdEditPhotoComponentBinding} for
   *     {@code ad_edit_photo_component}.
   */
  @NonNull
  public static AdEditPhotoComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw, leaving id set to the missing view; lookups run in
    // this order, so only the first missing one is named.
    missingId: {
      id = R.id.mediaBarrier;
      // Barrier and Guideline are layout helpers but must still carry these ids, or binding fails
      // like any other missing view.
      Barrier mediaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mediaBarrier == null) {
        break missingId;
      }

      // Cast after the mediaBarrier lookup: a missing mediaBarrier is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAddPhoto;
      AddMediaView viewAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPhoto == null) {
        break missingId;
      }

      return new AdEditPhotoComponentBinding((ConstraintLayout) rootView, mediaBarrier, root,
          rvPhotos, topGuideline, tvTitle, viewAddPhoto);
    }
    // Yields a name of the form package:id/rvPhotos for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
