package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * A view binding for the {@code ad_item_paragraph} layout resource file.
 */
public final class AdItemParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link R.id#adItemParagraphName}
   */
  @NonNull
  public final TextView adItemParagraphName;

  /**
   * {@link R.id#adItemParagraphValue}
   */
  @NonNull
  public final TextView adItemParagraphValue;

  /**
   * {@link R.id#centerGuideline}
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * {@link R.id#viewDivider}
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after all four lookups succeeded, so no field is null.
   */
  private AdItemParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adItemParagraphName, @NonNull TextView adItemParagraphValue,
      @NonNull Guideline centerGuideline, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.adItemParagraphName = adItemParagraphName;
    this.adItemParagraphValue = adItemParagraphValue;
    this.centerGuideline = centerGuideline;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a new view binding type {@code AdItemParagraphBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdItemParagraphBinding} for
   *     {@code ad_item_paragraph}.
   */
  @NonNull
  public static AdItemParagraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id naming that view; only the first missing
    // one, in this order, is reported.
    missingId: {
      id = R.id.adItemParagraphName;
      TextView adItemParagraphName = ViewBindings.findChildViewById(rootView, id);
      if (adItemParagraphName == null) {
        break missingId;
      }

      id = R.id.adItemParagraphValue;
      TextView adItemParagraphValue = ViewBindings.findChildViewById(rootView, id);
      if (adItemParagraphValue == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      // The guideline has to carry this id too; a layout without it fails binding like any other
      // missing view.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs last, so missing views are reported before a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new AdItemParagraphBinding((ConstraintLayout) rootView, adItemParagraphName,
          adItemParagraphValue, centerGuideline, viewDivider);
    }
    // Produces a name of the form package:id/viewDivider for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
