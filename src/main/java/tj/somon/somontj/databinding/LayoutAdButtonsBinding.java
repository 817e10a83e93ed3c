/*
 * Declares the data-binding fields for a row of AdDetailAction buttons held in pnlButton, with
 * barrier1 among the constraints, plus an AuthorViewModel variable. Subclasses supply
 * setAuthorViewModel. getAuthorViewModel returns whatever that implementation stored in
 * mAuthorViewModel.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;
import tj.somon.somontj.view.AdDetailAction;

public abstract class LayoutAdButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AdDetailAction btnBuyNow;

  @NonNull
  public final AdDetailAction btnCV;

  @NonNull
  public final AdDetailAction btnCall;

  @NonNull
  public final AdDetailAction btnCredit;

  @NonNull
  public final AdDetailAction btnMessage;

  @NonNull
  public final AdDetailAction btnWhatsapp;

  @NonNull
  public final ConstraintLayout pnlButton;

  /**
   * Null until an implementation of setAuthorViewModel stores a value.
   */
  protected AuthorViewModel mAuthorViewModel;

  /**
   * The views come in already found. This constructor only stores them and passes
   * _localFieldCount, the number of observed slots, to ViewDataBinding.
   */
  protected LayoutAdButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, AdDetailAction btnBuyNow, AdDetailAction btnCV, AdDetailAction btnCall,
      AdDetailAction btnCredit, AdDetailAction btnMessage, AdDetailAction btnWhatsapp,
      ConstraintLayout pnlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.btnBuyNow = btnBuyNow;
    this.btnCV = btnCV;
    this.btnCall = btnCall;
    this.btnCredit = btnCredit;
    this.btnMessage = btnMessage;
    this.btnWhatsapp = btnWhatsapp;
    this.pnlButton = pnlButton;
  }

  /**
   * Implementations must write mAuthorViewModel, or getAuthorViewModel keeps returning null.
   */
  public abstract void setAuthorViewModel(@Nullable AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }
}
