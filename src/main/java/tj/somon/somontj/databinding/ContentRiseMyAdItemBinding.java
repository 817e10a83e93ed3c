/*
 * Holds typed references to the views of a row whose root is a RelativeLayout: two buttons, a
 * radio button, two Groups, five text views, a divider, a background view and a FrameLayout. The
 * static bind method looks up each child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when all thirteen are found does it
 * call the private constructor. getRoot hands back the root passed to bind, so callers attach or
 * inspect the row through it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Instances come only from bind, since the constructor is private, so each public field is
 * non-null once an instance exists.
 */
public final class ContentRiseMyAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final View freeRiseDivider;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group groupFreeRise;

  @NonNull
  public final Group groupFreeRiseUpdated;

  @NonNull
  public final TextView textFreRiseUpdatedDesc;

  @NonNull
  public final TextView textFreRiseUpdatedTitle;

  @NonNull
  public final TextView textFreeRaiseAdDescription;

  @NonNull
  public final TextView textFreeRiseDate;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final FrameLayout viewLoader;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; bind is the only
   * caller.
   */
  private ContentRiseMyAdItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnDone, @NonNull RadioButton checkBox, @NonNull View freeRiseDivider,
      @NonNull Group groupFreeRise, @NonNull Group groupFreeRiseUpdated,
      @NonNull TextView textFreRiseUpdatedDesc, @NonNull TextView textFreRiseUpdatedTitle,
      @NonNull TextView textFreeRaiseAdDescription, @NonNull TextView textFreeRiseDate,
      @NonNull TextView textUpdate, @NonNull View viewBackground, @NonNull FrameLayout viewLoader) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDone = btnDone;
    this.checkBox = checkBox;
    this.freeRiseDivider = freeRiseDivider;
    this.groupFreeRise = groupFreeRise;
    this.groupFreeRiseUpdated = groupFreeRiseUpdated;
    this.textFreRiseUpdatedDesc = textFreRiseUpdatedDesc;
    this.textFreRiseUpdatedTitle = textFreRiseUpdatedTitle;
    this.textFreeRaiseAdDescription = textFreeRaiseAdDescription;
    this.textFreeRiseDate = textFreeRiseDate;
    this.textUpdate = textUpdate;
    this.viewBackground = viewBackground;
    this.viewLoader = viewLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated layout, not a parent of it. For example, if no view
   * under rootView carries R.id.textUpdate, the ten lookups before it succeed and the exception
   * message ends with that id's resource name. The lookups run top to bottom, so the reported id
   * is the first absent one in this order, not necessarily the only one.
   */
  @NonNull
  public static ContentRiseMyAdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnApply;
      // findChildViewById returns null when no view below rootView has the id, and each null check
      // handles that case. A view of the wrong type fails at the assignment with
      // ClassCastException.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.checkBox;
      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.freeRiseDivider;
      View freeRiseDivider = ViewBindings.findChildViewById(rootView, id);
      if (freeRiseDivider == null) {
        break missingId;
      }

      id = R.id.groupFreeRise;
      Group groupFreeRise = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeRise == null) {
        break missingId;
      }

      id = R.id.groupFreeRiseUpdated;
      Group groupFreeRiseUpdated = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeRiseUpdated == null) {
        break missingId;
      }

      id = R.id.textFreRiseUpdatedDesc;
      TextView textFreRiseUpdatedDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFreRiseUpdatedDesc == null) {
        break missingId;
      }

      id = R.id.textFreRiseUpdatedTitle;
      TextView textFreRiseUpdatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFreRiseUpdatedTitle == null) {
        break missingId;
      }

      id = R.id.textFreeRaiseAdDescription;
      TextView textFreeRaiseAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFreeRaiseAdDescription == null) {
        break missingId;
      }

      id = R.id.textFreeRiseDate;
      TextView textFreeRiseDate = ViewBindings.findChildViewById(rootView, id);
      if (textFreeRiseDate == null) {
        break missingId;
      }

      id = R.id.textUpdate;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewLoader;
      FrameLayout viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ContentRiseMyAdItemBinding((RelativeLayout) rootView, btnApply, btnDone, checkBox,
          freeRiseDivider, groupFreeRise, groupFreeRiseUpdated, textFreRiseUpdatedDesc,
          textFreRiseUpdatedTitle, textFreeRaiseAdDescription, textFreeRiseDate, textUpdate,
          viewBackground, viewLoader);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
