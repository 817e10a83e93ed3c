/*
 * Gives typed access to the views of the geo-point layout, so callers can reach each child without
 * looking it up by id. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds every required child by id, then either builds the holder with all of
 * them or throws, naming the first id it could not find. getRoot hands back the top-level
 * ConstraintLayout the children were found under.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class ActivityGeoPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnChooseGeoPoint;

  @NonNull
  public final ImageButton btnCloseNote;

  @NonNull
  public final AutoCompleteTextView etSearchAddress;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final LinearLayout pnlNote;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so instances come only from bind, after every child has been found and none of the
   * fields can be null.
   */
  private ActivityGeoPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnChooseGeoPoint,
      @NonNull ImageButton btnCloseNote, @NonNull AutoCompleteTextView etSearchAddress,
      @NonNull Guideline guidelineCenter, @NonNull LinearLayout pnlNote,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChooseGeoPoint = btnChooseGeoPoint;
    this.btnCloseNote = btnCloseNote;
    this.etSearchAddress = etSearchAddress;
    this.guidelineCenter = guidelineCenter;
    this.pnlNote = pnlNote;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout's own root rather than
    // the parent. Attaching happens afterwards only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_geo_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id being searched. Lookups run in the order written, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChooseGeoPoint;
      TextView btnChooseGeoPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseGeoPoint == null) {
        break missingId;
      }

      id = R.id.btnCloseNote;
      ImageButton btnCloseNote = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNote == null) {
        break missingId;
      }

      id = R.id.etSearchAddress;
      AutoCompleteTextView etSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAddress == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.pnlNote;
      LinearLayout pnlNote = ViewBindings.findChildViewById(rootView, id);
      if (pnlNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityGeoPointBinding((ConstraintLayout) rootView, appBarLayout,
          btnChooseGeoPoint, btnCloseNote, etSearchAddress, guidelineCenter, pnlNote, toolbar,
          tvNote);
    }
    // Turns the numeric id into its resource name, so a layout lacking tvNote reports the tvNote
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
