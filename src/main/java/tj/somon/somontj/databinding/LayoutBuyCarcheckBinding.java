/*
 * Declares the typed views and the price variable for the report-purchase layout, leaving setPrice
 * to a subclass that also refreshes the views. The subclass passes the four views through the
 * constructor and stores the price in mPrice.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.view.AdDetailAction;

public abstract class LayoutBuyCarcheckBinding extends ViewDataBinding {
  @NonNull
  public final AdDetailAction buyTechReport;

  @NonNull
  public final TextView fullTechReport;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  protected String mPrice;

  protected LayoutBuyCarcheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdDetailAction buyTechReport, TextView fullTechReport, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyTechReport = buyTechReport;
    this.fullTechReport = fullTechReport;
    this.image = image;
    this.text = text;
  }

  public abstract void setPrice(String Price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }
}
