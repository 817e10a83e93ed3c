/*
 * Declares the data-binding contract for a settings row with an image, a label and a value text.
 * It has three view fields set once by the constructor and three bound variables (label, data,
 * imageSrc). Subclasses implement the setters, and the getters return the stored values. bind
 * resolves a view against the item_fragment_settings layout through DataBindingUtil's default
 * component.
 */
package tj.somon.somontj.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.syverix.jacars.R;

public abstract class ItemFragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView value;

  /**
   * These fields are written by the subclass setters and read back by the getters; they stay null
   * until set.
   */
  protected String mData;

  protected Drawable mImageSrc;

  protected String mLabel;

  protected ItemFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView labelView, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.labelView = labelView;
    this.value = value;
  }

  public abstract void setLabel(String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setData(String Data);

  @Nullable
  public String getData() {
    return mData;
  }

  public abstract void setImageSrc(Drawable ImageSrc);

  @Nullable
  public Drawable getImageSrc() {
    return mImageSrc;
  }

  /**
   * Delegates to the two-argument form with the default binding component.
   */
  public static ItemFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentSettingsBinding bind(@NonNull View view, Object component) {
    // The cast requires the layout id to resolve to this binding type.
    return (ItemFragmentSettingsBinding)bind(component, view, R.layout.item_fragment_settings);
  }
}
