/*
 * Wraps an inflated ConstraintLayout holding a VacancyAdView. Only bind is offered, so the caller
 * must inflate the layout. bind checks for its one child directly, without a labeled block, and
 * either returns the binding or throws.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.VacancyAdView;

public final class CardVacancyAdItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public final VacancyAdView vacancyView;

  private CardVacancyAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull VacancyAdView vacancyView) {
    this.rootView = rootView;
    this.vacancyView = vacancyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds vacancyView under the root, or throws naming the missing id.
   */
  @NonNull
  public static CardVacancyAdItemBinding bind(@NonNull View rootView) {
    // The id is kept in a local variable so that the throw below can name it in the message.
    int id = R.id.vacancyView;
    VacancyAdView vacancyView = ViewBindings.findChildViewById(rootView, id);
    if (vacancyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new CardVacancyAdItemBinding((ConstraintLayout) rootView, vacancyView);
  }
}
