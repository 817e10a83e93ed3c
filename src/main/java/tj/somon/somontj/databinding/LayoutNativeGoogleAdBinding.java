/*
 * Wraps an already inflated Google native ad layout, whose root is a NativeAdView, and hands
 * callers typed references to its fourteen required child views. bind looks each child up by id in
 * a fixed order inside a labelled block. The first lookup that returns null breaks out, and the
 * code after the block throws with that id's resource name. Only when every lookup succeeds is the
 * root cast and passed with all children to the private constructor, so a built binding never
 * holds a null field. The class has no inflate method, so callers inflate the layout themselves
 * and then call bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import net.syverix.jacars.R;

public final class LayoutNativeGoogleAdBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as NativeAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView domain;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView textPhotoCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvFeedback;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private LayoutNativeGoogleAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView callToAction, @NonNull TextView domain, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView icon, @NonNull MediaView media,
      @NonNull FrameLayout mediaLayout, @NonNull TextView sponsored,
      @NonNull TextView textPhotoCount, @NonNull TextView tvDesc, @NonNull ImageView tvFeedback,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.domain = domain;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.media = media;
    this.mediaLayout = mediaLayout;
    this.sponsored = sponsored;
    this.textPhotoCount = textPhotoCount;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower NativeAdView return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeGoogleAdBinding bind(@NonNull View rootView) {
    // Each step writes its id here before the lookup, so after a break it still holds the id of
    // the view that was not found.
    int id;
    // Breaking out of this label skips the return and falls through to the throw below.
    missingId: {
      id = R.id.callToAction;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.sponsored;
      TextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      id = R.id.textPhotoCount;
      TextView textPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The resource id is tv_feedback while the field is tvFeedback, and renaming either one does
      // not change the other.
      id = R.id.tv_feedback;
      ImageView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast runs after all child lookups, so a root that is not a NativeAdView fails with
      // ClassCastException only once every child has been found.
      return new LayoutNativeGoogleAdBinding((NativeAdView) rootView, callToAction, domain,
          guidelineLeft, guidelineRight, icon, media, mediaLayout, sponsored, textPhotoCount, tvDesc,
          tvFeedback, tvPrice, tvTitle, tvWarning);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
