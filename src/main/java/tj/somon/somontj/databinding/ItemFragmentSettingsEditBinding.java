/*
 * Declares the data-binding contract for an editable settings field. It holds a delete ImageView,
 * a TextInputLayout and its TextInputEditText as final view fields. It also has four bound
 * variables (hint, inputEnabled, textInputType, value), whose setters subclasses implement and
 * whose getters return the stored values.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemFragmentSettingsEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextInputLayout layoutField;

  @NonNull
  public final TextInputEditText text;

  /**
   * Each of these fields stays null until its setter runs; the getters return it as stored.
   */
  protected String mHint;

  /**
   * Boxed, so it can be null; the implementation unboxes null to false before enabling views.
   */
  protected Boolean mInputEnabled;

  /**
   * Null here is unboxed to 0 before it is applied as the edit text's input type.
   */
  protected Integer mTextInputType;

  protected String mValue;

  protected ItemFragmentSettingsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageDelete, TextInputLayout layoutField,
      TextInputEditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.layoutField = layoutField;
    this.text = text;
  }

  public abstract void setValue(String Value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setHint(String Hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setInputEnabled(Boolean InputEnabled);

  @Nullable
  public Boolean getInputEnabled() {
    return mInputEnabled;
  }

  public abstract void setTextInputType(Integer TextInputType);

  @Nullable
  public Integer getTextInputType() {
    return mTextInputType;
  }
}
