/*
 * Declares the author layout's seven views and its AuthorViewModel variable for data binding.
 * LayoutAdAuthorBindingImpl supplies setViewModel and the logic that moves view-model values into
 * these views. Callers read the views through the public fields.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;

public abstract class LayoutAdAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emongolia;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPresence;

  @NonNull
  public final TextView tvAuthorFrom;

  @NonNull
  public final TextView tvCustomFields;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView verified;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel simply returns it.
   */
  protected AuthorViewModel mViewModel;

  /**
   * The views arrive already found. _localFieldCount is the number of observable slots the
   * subclass watches, passed straight to ViewDataBinding.
   */
  protected LayoutAdAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emongolia, ImageView ivAvatar, ImageView ivPresence, TextView tvAuthorFrom,
      TextView tvCustomFields, TextView tvUserName, TextView verified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emongolia = emongolia;
    this.ivAvatar = ivAvatar;
    this.ivPresence = ivPresence;
    this.tvAuthorFrom = tvAuthorFrom;
    this.tvCustomFields = tvCustomFields;
    this.tvUserName = tvUserName;
    this.verified = verified;
  }

  /**
   * Implementations must store the value in mViewModel, or getViewModel will not see it.
   */
  public abstract void setViewModel(@Nullable AuthorViewModel viewModel);

  @Nullable
  public AuthorViewModel getViewModel() {
    return mViewModel;
  }
}
