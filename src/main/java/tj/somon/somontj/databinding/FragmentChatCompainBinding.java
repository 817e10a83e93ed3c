/*
 * Both inflate paths end in bind, which walks eight child ids in a fixed order and builds the
 * binding only if every one is found under the root. Two of the fields are Group helpers found the
 * same way as ordinary views, and the last, loader, is an included progress layout wrapped in a
 * LayoutProgressBinding. The first id that returns null leaves the labeled block, and its resource
 * name becomes the exception message.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_chat_compain: a ConstraintLayout root with
 * btnClose, groupContent, rvItems, textReport, cbBlock, btnSubmit, groupSuccess, loader. bind
 * either finds every field's view or throws.
 */
public final class FragmentChatCompainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final EditText textReport;

  @NonNull
  public final CheckBox cbBlock;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final LayoutProgressBinding loader;

  private FragmentChatCompainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      btnClose, @NonNull Group groupContent, @NonNull RecyclerView rvItems, @NonNull EditText
      textReport, @NonNull CheckBox cbBlock, @NonNull MaterialButton btnSubmit, @NonNull Group
      groupSuccess, @NonNull LayoutProgressBinding loader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.groupContent = groupContent;
    this.rvItems = rvItems;
    this.textReport = textReport;
    this.cbBlock = cbBlock;
    this.btnSubmit = btnSubmit;
    this.groupSuccess = groupSuccess;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCompainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCompainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so passing attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_chat_compain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCompainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      // The close control is an ImageView here, so any other view class under this id fails the
      // assignment with ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.groupContent;
      // groupContent and groupSuccess are ConstraintLayout Group helpers, so they must exist in
      // the layout like any other child for bind to succeed.
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textReport;
      // The report text field is a plain EditText; the lookups after it still run only if it was
      // found.
      EditText textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      id = R.id.cbBlock;
      CheckBox cbBlock = ViewBindings.findChildViewById(rootView, id);
      if (cbBlock == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.groupSuccess;
      // groupSuccess is checked after btnSubmit, so a layout missing both reports btnSubmit.
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.loader;
      // loader is the last lookup; its view is a container for an included layout rather than a
      // field type of its own.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The included progress layout is bound only after all eight lookups have passed.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      // The root must be a ConstraintLayout for the cast; the eight found views and the nested
      // loader binding are passed in lookup order.
      return new FragmentChatCompainBinding((ConstraintLayout) rootView, btnClose, groupContent,
          rvItems, textReport, cbBlock, btnSubmit, groupSuccess, binding_loader);
    }
    // Reached only by a break; id then holds the first of the eight lookups that returned null,
    // such as R.id.cbBlock when only the check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
