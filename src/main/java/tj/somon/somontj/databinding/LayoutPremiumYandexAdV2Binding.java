/*
 * Wraps an already inflated second premium Yandex native ad layout rooted in a Yandex
 * NativeAdView. It exposes fourteen required child views, including an age label, a Button call to
 * action and a CardView media container. bind finds each child by id in a fixed order inside a
 * labelled block, and the first null result breaks out to a NullPointerException that names the
 * missing resource. With every child found, the root is cast and all views go to the private
 * constructor, so no field of a built binding is null. There is no inflate method, so callers
 * inflate the layout themselves.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import net.syverix.jacars.R;

public final class LayoutPremiumYandexAdV2Binding implements ViewBinding {
  /**
   * Private, and getRoot returns it with the Yandex NativeAdView type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final Button callToAction;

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
  public final CardView mediaLayout;

  @NonNull
  public final TextView sponsored;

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
   * Only bind calls this, after confirming each view is non-null.
   */
  private LayoutPremiumYandexAdV2Binding(@NonNull NativeAdView rootView, @NonNull TextView age,
      @NonNull Button callToAction, @NonNull TextView domain, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView icon, @NonNull MediaView media,
      @NonNull CardView mediaLayout, @NonNull TextView sponsored, @NonNull TextView tvDesc,
      @NonNull ImageView tvFeedback, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.age = age;
    this.callToAction = callToAction;
    this.domain = domain;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.media = media;
    this.mediaLayout = mediaLayout;
    this.sponsored = sponsored;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumYandexAdV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.callToAction;
      // callToAction is a Button in this layout, and the generic lookup casts on assignment, so a
      // view of another type under this id throws ClassCastException.
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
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

      // The icon id is taken from R. Lookup compares integers, so it works only
      // while that constant matches the layout's icon id.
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
      // mediaLayout is typed as CardView here, and the same cast rule applies to the view behind
      // this id.
      CardView mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.sponsored;
      TextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The id is tv_feedback, spelled differently from the tvFeedback field it fills.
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

      // Reached only after all fourteen lookups succeeded; the root cast then fails with
      // ClassCastException if the root is not a Yandex NativeAdView.
      return new LayoutPremiumYandexAdV2Binding((NativeAdView) rootView, age, callToAction, domain,
          guidelineLeft, guidelineRight, icon, media, mediaLayout, sponsored, tvDesc, tvFeedback,
          tvPrice, tvTitle, tvWarning);
    }
    // getResourceName turns the failed numeric id into its resource name, and this runs only after
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
