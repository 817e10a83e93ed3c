/*
 * Holds the one child reference a header row needs, which bind finds in a single lookup.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.main_screen_header_item: a ConstraintLayout root with
 * textTitle. bind either finds every field's view or throws.
 */
public final class MainScreenHeaderItemBinding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  private MainScreenHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenHeaderItemBinding bind(@NonNull View rootView) {
    // With just one child there is no labelled block; the lookup is checked inline, and when
    // textTitle is absent the NullPointerException carries its resource name.
    int id = R.id.textTitle;
    TextView textTitle = ViewBindings.findChildViewById(rootView, id);
    if (textTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the child is found, so a missing textTitle is reported before a
    // wrong root type would raise ClassCastException.
    return new MainScreenHeaderItemBinding((ConstraintLayout) rootView, textTitle);
  }
}
