/*
 * Base for a data-binding class over a layout with title and subtitle text views, a logo image and
 * a btnRemindMe text view, which also carries an AuthorViewModel. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores the four views.
 * Concrete subclasses implement setViewModel, and getViewModel only reads mViewModel.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class CarCheckViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnRemindMe;

  @NonNull
  public final AppCompatImageView ivCarCheckLogo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The field is null unless a subclass assigns it, which is why getViewModel is marked nullable.
   */
  protected AuthorViewModel mViewModel;

  protected CarCheckViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRemindMe, AppCompatImageView ivCarCheckLogo,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemindMe = btnRemindMe;
    this.ivCarCheckLogo = ivCarCheckLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses supply the body, so this base class itself sets no view model.
   */
  public abstract void setViewModel(AuthorViewModel viewModel);

  @Nullable
  public AuthorViewModel getViewModel() {
    return mViewModel;
  }
}
