/*
 * Exposes the root CardView of its layout through the ViewBinding contract, typed so callers need
 * no cast.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LineChartMarkerBinding implements ViewBinding {
  private @NonNull CardView rootView;

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }
}
