/*
 * Binds a loading placeholder for developer card info whose root is a ShimmerFrameLayout. It holds
 * four title and four value placeholders, all ShapeableImageViews despite their text names, plus a
 * vertical Guideline. bind resolves the nine children in order: textTitle1 to textTitle4, then
 * textValue1 to textValue4, then the guideline. It returns a binding only if all nine exist;
 * otherwise it throws at the first gap and names it.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemDeveloperCardInfoLoadingBinding implements ViewBinding {
  /**
   * The root is typed as ShimmerFrameLayout, so getRoot hands callers the shimmer container itself
   * rather than a generic View.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView textTitle1;

  @NonNull
  public final ShapeableImageView textTitle2;

  @NonNull
  public final ShapeableImageView textTitle3;

  @NonNull
  public final ShapeableImageView textTitle4;

  @NonNull
  public final ShapeableImageView textValue1;

  @NonNull
  public final ShapeableImageView textValue2;

  @NonNull
  public final ShapeableImageView textValue3;

  @NonNull
  public final ShapeableImageView textValue4;

  /**
   * A Guideline is a View too, so it is located by id like the placeholders and must be present
   * for bind to succeed.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private ItemDeveloperCardInfoLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textTitle1, @NonNull ShapeableImageView textTitle2,
      @NonNull ShapeableImageView textTitle3, @NonNull ShapeableImageView textTitle4,
      @NonNull ShapeableImageView textValue1, @NonNull ShapeableImageView textValue2,
      @NonNull ShapeableImageView textValue3, @NonNull ShapeableImageView textValue4,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.textTitle4 = textTitle4;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCardInfoLoadingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Because it is declared before the labeled block, its
    // last value survives every break and feeds the error message.
    int id;
    missingId: {
      id = R.id.textTitle1;
      ShapeableImageView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      ShapeableImageView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.textTitle3;
      ShapeableImageView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = R.id.textTitle4;
      ShapeableImageView textTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle4 == null) {
        break missingId;
      }

      // Value lookups begin only after all four titles are found, so a layout missing both
      // textTitle3 and textValue1 reports textTitle3.
      id = R.id.textValue1;
      ShapeableImageView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.textValue2;
      ShapeableImageView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.textValue3;
      ShapeableImageView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      id = R.id.textValue4;
      ShapeableImageView textValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Only nine non-null views reach this point; the root cast happens last and throws
      // ClassCastException if rootView is not a ShimmerFrameLayout.
      return new ItemDeveloperCardInfoLoadingBinding((ShimmerFrameLayout) rootView, textTitle1,
          textTitle2, textTitle3, textTitle4, textValue1, textValue2, textValue3, textValue4,
          verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
