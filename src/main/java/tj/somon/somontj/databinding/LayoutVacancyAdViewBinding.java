/*
 * Binds a listing card whose root is a ConstraintLayout, holding a favorite checkbox, two images,
 * several text views and a Barrier. inflate builds the card from its layout resource and hands it
 * to bind. bind finds each child by id in order and throws with the first missing id's resource
 * name. The root view is exposed both by getRoot and by the public root field.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutVacancyAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final ImageView emongoliaIcon;

  @NonNull
  public final ImageView iconCompanyLogo;

  /**
   * The same object as rootView, cast once in bind, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView textViewed;

  /**
   * A ConstraintLayout Barrier helper, positioned from the views it references; it has no content
   * of its own.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutVacancyAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull ImageView emongoliaIcon,
      @NonNull ImageView iconCompanyLogo, @NonNull ConstraintLayout root,
      @NonNull TextView textDescription, @NonNull TextView textPlace,
      @NonNull TextView textPremium, @NonNull TextView textViewed, @NonNull Barrier topBarrier,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.emongoliaIcon = emongoliaIcon;
    this.iconCompanyLogo = iconCompanyLogo;
    this.root = root;
    this.textDescription = textDescription;
    this.textPlace = textPlace;
    this.textPremium = textPremium;
    this.textViewed = textViewed;
    this.topBarrier = topBarrier;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only overload; there is no inflate that takes just the inflater. If attachToParent is
   * true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutVacancyAdViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the card root; the parent only provides layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_vacancy_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyAdViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the missing view's id. For example,
    // if cbFavorite is present but emongoliaIcon is absent, the exception names emongoliaIcon's
    // resource.
    missingId: {
      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
        break missingId;
      }

      id = R.id.iconCompanyLogo;
      ImageView iconCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyLogo == null) {
        break missingId;
      }

      // The root entry needs no lookup because it is the bound view itself. This cast runs before
      // textDescription and the later lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before those children are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textPremium;
      TextView textPremium = ViewBindings.findChildViewById(rootView, id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.textViewed;
      TextView textViewed = ViewBindings.findChildViewById(rootView, id);
      if (textViewed == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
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

      // All ten children have been found here, and the root is passed twice, once as rootView and
      // once as root.
      return new LayoutVacancyAdViewBinding((ConstraintLayout) rootView, cbFavorite, emongoliaIcon,
          iconCompanyLogo, root, textDescription, textPlace, textPremium, textViewed, topBarrier,
          tvPrice, tvTitle);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
