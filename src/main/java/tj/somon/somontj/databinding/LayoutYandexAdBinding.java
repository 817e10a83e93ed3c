/*
 * Binds a native ad layout whose root is the Yandex NativeAdView, exposing a CardView, a
 * ConstraintLayout container, a Guideline, a MediaView and the text and image children as typed
 * fields. Both inflate overloads create the view from its layout resource and pass it to bind,
 * which looks up the fourteen children by id in a fixed order. The first id not found ends the
 * search and is reported by resource name in a NullPointerException. Only when all are found is
 * the root cast and the immutable binding built.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import net.syverix.jacars.R;

public final class LayoutYandexAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView callToAction;

  /**
   * Typed as a CardView; if the view under this id is of another class, assigning the generic
   * lookup's result fails with ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the NativeAdView root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView domain;

  /**
   * A Guideline helper; it draws nothing, but other children may be constrained to it.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView textPhotoCount;

  @NonNull
  public final TextView tvDesc;

  /**
   * An ImageView despite its tv prefix; it is filled from the id written tv_feedback.
   */
  @NonNull
  public final ImageView tvFeedback;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private and reached only from bind after every lookup succeeds, so every field is non-null.
   */
  private LayoutYandexAdBinding(@NonNull NativeAdView rootView, @NonNull TextView callToAction,
      @NonNull CardView cardView, @NonNull ConstraintLayout container, @NonNull TextView domain,
      @NonNull Guideline guidelineCenter, @NonNull ImageView icon, @NonNull MediaView media,
      @NonNull TextView sponsored, @NonNull TextView textPhotoCount, @NonNull TextView tvDesc,
      @NonNull ImageView tvFeedback, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.cardView = cardView;
    this.container = container;
    this.domain = domain;
    this.guidelineCenter = guidelineCenter;
    this.icon = icon;
    this.media = media;
    this.sponsored = sponsored;
    this.textPhotoCount = textPhotoCount;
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

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static LayoutYandexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYandexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ad root. The parent only supplies
    // layout params, and a requested attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yandex_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYandexAdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it naming the view just missed. For
    // example, if callToAction is found but cardView is not, the message names cardView's resource
    // and no later id is checked.
    missingId: {
      id = R.id.callToAction;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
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

      // The cast of the root to NativeAdView runs last, so a wrong root type throws
      // ClassCastException only after all fourteen children are found.
      return new LayoutYandexAdBinding((NativeAdView) rootView, callToAction, cardView, container,
          domain, guidelineCenter, icon, media, sponsored, textPhotoCount, tvDesc, tvFeedback,
          tvPrice, tvTitle, tvWarning);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
