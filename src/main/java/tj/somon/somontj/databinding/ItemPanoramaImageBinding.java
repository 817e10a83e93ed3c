/*
 * Holds a CardView and hands it out as the ViewBinding root through getRoot, with no other state.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPanoramaImageBinding implements ViewBinding {

  @NonNull
  private CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
