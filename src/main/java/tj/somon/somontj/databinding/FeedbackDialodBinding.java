/*
 * Binds a feedback dialog layout under a ConstraintLayout root: two buttons, a text input with its
 * TextInputLayout, a logo, five star images, a constraint Group, a progress bar and two texts.
 * bind finds all fourteen children by id in a fixed order and only then calls the private
 * constructor, so a holder never exists with a null field. The first view not found ends the
 * search with an exception that names its resource.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

/**
 * Every view field is final and set once from bind; callers read the fields directly, and there
 * are no setters.
 */
public final class FeedbackDialodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMaybeLater;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextInputLayout layoutField;

  @NonNull
  public final ProgressBar progress;

  /**
   * A ConstraintLayout Group is a helper view with its own id, so it is found with the same lookup
   * as ordinary child views.
   */
  @NonNull
  public final Group starGroup;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views already verified by bind; it only stores them and does no checks of its own.
   */
  private FeedbackDialodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMaybeLater,
      @NonNull Button btnSubmit, @NonNull TextInputEditText etFeedback,
      @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull TextInputLayout layoutField, @NonNull ProgressBar progress, @NonNull Group starGroup,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.ivLogo = ivLogo;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutField = layoutField;
    this.progress = progress;
    this.starGroup = starGroup;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a holder for a view inflated elsewhere; the root must be a ConstraintLayout, and that
   * cast happens only after every lookup succeeds.
   */
  @NonNull
  public static FeedbackDialodBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on the failure path, it holds the id of the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in field order; with several views missing, the earliest in this sequence is
      // the one reported.
      id = R.id.btnMaybeLater;
      Button btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The five star images are separate required views, so a layout with fewer than five of them
      // cannot be bound.
      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.layoutField;
      TextInputLayout layoutField = ViewBindings.findChildViewById(rootView, id);
      if (layoutField == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.starGroup;
      Group starGroup = ViewBindings.findChildViewById(rootView, id);
      if (starGroup == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root cast is the last point
      // that can throw.
      return new FeedbackDialodBinding((ConstraintLayout) rootView, btnMaybeLater, btnSubmit,
          etFeedback, ivLogo, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, layoutField, progress,
          starGroup, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; it
    // throws NotFoundException itself if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
