/*
 * Declares the seven view fields of a data-binding layout: an AdDetailAction, three Guidelines,
 * two text views and an image view. The class is abstract. A subclass finds the views and passes
 * them to the protected constructor, which hands the binding component, root and local field count
 * to ViewDataBinding before storing each view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.view.AdDetailAction;

public abstract class DownloadCarcheckReportBinding extends ViewDataBinding {
  @NonNull
  public final AdDetailAction downloadTehReport;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView fullTechReport;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final Guideline topGuideline;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
   * view field is assigned straight from its matching parameter.
   */
  protected DownloadCarcheckReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdDetailAction downloadTehReport, Guideline endGuideline, TextView fullTechReport,
      ImageView image, Guideline startGuideline, TextView text, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadTehReport = downloadTehReport;
    this.endGuideline = endGuideline;
    this.fullTechReport = fullTechReport;
    this.image = image;
    this.startGuideline = startGuideline;
    this.text = text;
    this.topGuideline = topGuideline;
  }
}
