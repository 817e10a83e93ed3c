/*
 * Declares the view fields of the IMEI block layout for data binding as an abstract
 * ViewDataBinding, so concrete subclasses create it through the protected constructor. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each child reference. One of those references, appCheckPhoneIcon, is a nested binding
 * object rather than a plain view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutImeiBlockBinding extends ViewDataBinding {
  /**
   * A binding object, not a View; its own root and child views are reached through it.
   */
  @NonNull
  public final LayoutCheckPhoneBinding appCheckPhoneIcon;

  /**
   * Barriers and Guidelines draw nothing; they are held so code can read or adjust the constraints
   * that other views depend on.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Button fullReport;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconImeiCheck;

  @NonNull
  public final TextView phoneCheckText;

  @NonNull
  public final RecyclerView rvInfoFields;

  @NonNull
  public final TextView textBlackListTitle;

  @NonNull
  public final TextView textReportTitle;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and Java requires that call to run
   * before any field is assigned. _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected LayoutImeiBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCheckPhoneBinding appCheckPhoneIcon, Barrier barrier, Barrier barrier1,
      Button fullReport, Guideline guidelineEnd, Guideline guidelineStart, ImageView iconImeiCheck,
      TextView phoneCheckText, RecyclerView rvInfoFields, TextView textBlackListTitle,
      TextView textReportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCheckPhoneIcon = appCheckPhoneIcon;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.fullReport = fullReport;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconImeiCheck = iconImeiCheck;
    this.phoneCheckText = phoneCheckText;
    this.rvInfoFields = rvInfoFields;
    this.textBlackListTitle = textBlackListTitle;
    this.textReportTitle = textReportTitle;
  }
}
