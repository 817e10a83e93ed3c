/*
 * Declares the views and the view model slot of the floating ad-buttons row. The subclass
 * constructor passes in seven action buttons and their LinearLayout container, and supplies
 * setAuthorViewModel, which stores the model that getAuthorViewModel returns.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdButtonsFloatBinding extends ViewDataBinding {
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnBuyNow;
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnCV;
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnCall;
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnContactSeller;
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnCredit;
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnMessage;
    @NonNull
    public final tj.somon.somontj.view.AdDetailAction btnWhatsapp;
    @NonNull
    public final android.widget.LinearLayout pnlButton;
    /**
     * Written by the subclass's setAuthorViewModel and read by its executeBindings; stays null
     * until a model is set.
     */
    protected tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel mAuthorViewModel;

    /**
     * _localFieldCount is the number of observed LiveData slots; the subclass passes 5.
     */
    protected LayoutAdButtonsFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tj.somon.somontj.view.AdDetailAction btnBuyNow, tj.somon.somontj.view.AdDetailAction btnCV
        , tj.somon.somontj.view.AdDetailAction btnCall, tj.somon.somontj.view.AdDetailAction btnContactSeller
        , tj.somon.somontj.view.AdDetailAction btnCredit, tj.somon.somontj.view.AdDetailAction btnMessage
        , tj.somon.somontj.view.AdDetailAction btnWhatsapp, android.widget.LinearLayout pnlButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyNow = btnBuyNow;
        this.btnCV = btnCV;
        this.btnCall = btnCall;
        this.btnContactSeller = btnContactSeller;
        this.btnCredit = btnCredit;
        this.btnMessage = btnMessage;
        this.btnWhatsapp = btnWhatsapp;
        this.pnlButton = pnlButton;
    }
    /**
     * The implementation must store the model, mark it dirty and request a rebind.
     */
    public abstract void setAuthorViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel);

  @Nullable
  public tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }
}
