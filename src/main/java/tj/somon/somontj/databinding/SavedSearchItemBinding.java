/*
 * Gives typed access to saved_search_item: a ConstraintLayout root and nine child views. inflate
 * creates the view tree and hands it to bind, which looks up the nine children by id in field
 * order. bind builds the instance only when every one of them is found. The first id that finds no
 * view ends the lookup with a NullPointerException naming that id's resource, so ids later in the
 * order are not checked.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.syverix.jacars.R;

public final class SavedSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibRemove;

  /**
   * Typed as plain View, so any view class with the stroke id satisfies the lookup.
   */
  @NonNull
  public final View stroke;

  @NonNull
  public final SwitchMaterial swNotification;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textNewCount;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvWords;

  private SavedSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRemove, @NonNull View stroke,
      @NonNull SwitchMaterial swNotification, @NonNull TextView textDescription,
      @NonNull TextView textLocation, @NonNull TextView textNewCount, @NonNull TextView tvAuthor,
      @NonNull TextView tvShowResult, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.stroke = stroke;
    this.swNotification = swNotification;
    this.textDescription = textDescription;
    this.textLocation = textLocation;
    this.textNewCount = textNewCount;
    this.tvAuthor = tvAuthor;
    this.tvShowResult = tvShowResult;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent carries no nullness annotation. It may be null only when attachToParent is false,
   * because addView is called on it otherwise.
   */
  @NonNull
  public static SavedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate with attachToRoot true would return the parent
    // instead of the layout's root. The addView call below does the attach, so bind still receives
    // the root.
    View root = inflater.inflate(R.layout.saved_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ibRemove;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this id but of another class therefore throws ClassCastException instead of breaking out.
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchMaterial swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textNewCount;
      TextView textNewCount = ViewBindings.findChildViewById(rootView, id);
      if (textNewCount == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvShowResult;
      TextView tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SavedSearchItemBinding((ConstraintLayout) rootView, ibRemove, stroke,
          swNotification, textDescription, textLocation, textNewCount, tvAuthor, tvShowResult,
          tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
