/*
 * Holds typed references to the views of the fragment_ad_video layout so callers do not need
 * repeated findViewById lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind finds every required child by ID, wraps the included progress layout in its own
 * LayoutProgressBinding, and hands everything to the private constructor. The fields are final, so
 * one instance stays tied to one inflated tree; a new tree needs a new bind or inflate call. If
 * any required child is absent, bind throws instead of returning a partly filled object.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

import tj.somon.somontj.view.text.StatelyEditText;

/**
 * Every public field is non-null after construction, because bind refuses any tree that lacks one
 * of them.
 */
public final class FragmentAdVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addPhotoContainer;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final StatelyEditText etYoutubeRef;

  @NonNull
  public final Group groupAddVideo;

  @NonNull
  public final CardView groupPreview;

  @NonNull
  public final ImageView iconRemove;

  @NonNull
  public final ImageView ivPreview;

  /**
   * A nested binding for the included progress layout, not a plain View, so its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textVideoHint;

  @NonNull
  public final TextView tvAdVideoTitle;

  @NonNull
  public final TextView tvAddVideoDesc;

  @NonNull
  public final LinearLayout uploadLoader;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadText;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private FragmentAdVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addPhotoContainer, @NonNull MaterialButton btnNextAction,
      @NonNull StatelyEditText etYoutubeRef, @NonNull Group groupAddVideo,
      @NonNull CardView groupPreview, @NonNull ImageView iconRemove, @NonNull ImageView ivPreview,
      @NonNull LayoutProgressBinding loader, @NonNull NestedScrollView scrollView,
      @NonNull TextView textDuration, @NonNull TextView textVideoHint,
      @NonNull TextView tvAdVideoTitle, @NonNull TextView tvAddVideoDesc,
      @NonNull LinearLayout uploadLoader, @NonNull ProgressBar uploadProgressBar,
      @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.addPhotoContainer = addPhotoContainer;
    this.btnNextAction = btnNextAction;
    this.etYoutubeRef = etYoutubeRef;
    this.groupAddVideo = groupAddVideo;
    this.groupPreview = groupPreview;
    this.iconRemove = iconRemove;
    this.ivPreview = ivPreview;
    this.loader = loader;
    this.scrollView = scrollView;
    this.textDuration = textDuration;
    this.textVideoHint = textVideoHint;
    this.tvAdVideoTitle = tvAdVideoTitle;
    this.tvAddVideoDesc = tvAddVideoDesc;
    this.uploadLoader = uploadLoader;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachment forced off, so parent only supplies layout parameters,
   * and the root is then attached by hand when asked. If attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the top of a fragment_ad_video tree and is a ConstraintLayout; any
   * other root type fails with ClassCastException at construction.
   */
  @NonNull
  public static FragmentAdVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    // Because the checks run in this fixed order, a tree missing both btnNextAction and loader
    // reports only btnNextAction.
    missingId: {
      id = R.id.addPhotoContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches.
      View addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoContainer == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.etYoutubeRef;
      StatelyEditText etYoutubeRef = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeRef == null) {
        break missingId;
      }

      id = R.id.groupAddVideo;
      Group groupAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupAddVideo == null) {
        break missingId;
      }

      id = R.id.groupPreview;
      CardView groupPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview == null) {
        break missingId;
      }

      id = R.id.iconRemove;
      ImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The container is wrapped only after its null check, so the nested bind never receives a
      // null view.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textVideoHint;
      TextView textVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (textVideoHint == null) {
        break missingId;
      }

      id = R.id.tvAdVideoTitle;
      TextView tvAdVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvAddVideoDesc;
      TextView tvAddVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideoDesc == null) {
        break missingId;
      }

      id = R.id.uploadLoader;
      LinearLayout uploadLoader = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoader == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadText;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentAdVideoBinding((ConstraintLayout) rootView, addPhotoContainer,
          btnNextAction, etYoutubeRef, groupAddVideo, groupPreview, iconRemove, ivPreview,
          binding_loader, scrollView, textDuration, textVideoHint, tvAdVideoTitle, tvAddVideoDesc,
          uploadLoader, uploadProgressBar, uploadText);
    }
    // Reached only through a break; turns the numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
