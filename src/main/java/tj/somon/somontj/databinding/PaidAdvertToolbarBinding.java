/*
 * Binds an inflated view tree whose root is an AppBarLayout to typed fields for a toolbar and two
 * text views. The static bind method looks up each child by resource ID, in a fixed order. It
 * calls the private constructor only when all three are found. Otherwise it throws an exception
 * naming the first ID that was not found. Callers then read the public final fields and getRoot.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.syverix.jacars.R;

public final class PaidAdvertToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarSubTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  private PaidAdvertToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarSubTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidAdvertToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the code after the labelled block can name
    // whichever lookup failed.
    int id;
    // Each break jumps past the return to the error path, so later lookups are skipped once one
    // child is missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarSubTitle;
      TextView tvToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be an AppBarLayout; any other view type throws
      // ClassCastException here.
      return new PaidAdvertToolbarBinding((AppBarLayout) rootView, toolbar, tvToolbarSubTitle,
          tvToolbarTitle);
    }
    // Turns the integer ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
