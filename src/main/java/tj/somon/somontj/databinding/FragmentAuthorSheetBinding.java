/*
 * Declares the data-bound author sheet: three views from R.layout.fragment_author_sheet, two of
 * them bindings of included layouts, plus an AuthorViewModel variable. The setter is abstract, and
 * the getter reads mAuthorViewModel, which is null until assigned. Both inflate forms build the
 * binding with no parent and without attaching it.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class FragmentAuthorSheetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAdButtonsBinding layoutAdButtons;

  @NonNull
  public final LayoutAdAuthorBinding layoutAuthor;

  @NonNull
  public final TextView textScammersAlert;

  /**
   * Read by getAuthorViewModel; it is protected so FragmentAuthorSheetBindingImpl can store the
   * value its setter receives.
   */
  protected AuthorViewModel mAuthorViewModel;

  protected FragmentAuthorSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdButtonsBinding layoutAdButtons, LayoutAdAuthorBinding layoutAuthor,
      TextView textScammersAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdButtons = layoutAdButtons;
    this.layoutAuthor = layoutAuthor;
    this.textScammersAlert = textScammersAlert;
  }

  public abstract void setAuthorViewModel(AuthorViewModel authorViewModel);

  @Nullable
  public AuthorViewModel getAuthorViewModel() {
    return mAuthorViewModel;
  }

  @NonNull
  public static FragmentAuthorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so binding adapters come from whatever is registered
    // with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAuthorSheetBinding>inflateInternal(inflater, R.layout.fragment_author_sheet, null, false, component);
  }
}
