/*
 * Gives typed access to the views of the fragment_write_us layout under a ConstraintLayout root:
 * an app bar, a toolbar, a send button, two guidelines, and four TextInputLayout and four
 * TextInputEditText fields for name, phone, email and message. inflate builds the view tree and
 * hands it to bind. bind looks up each of the thirteen child views by id, then either returns a
 * binding holding all of them or throws naming the first one it could not find. All fields are
 * final, so a caller reads the same view objects through them for the life of the instance.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class FragmentWriteUsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it is reached from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputMessage;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputEditText textMessage;

  @NonNull
  public final TextInputEditText textName;

  @NonNull
  public final TextInputEditText textPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentWriteUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnSend, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextInputEditText textEmail,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputMessage,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputEditText textMessage, @NonNull TextInputEditText textName,
      @NonNull TextInputEditText textPhone, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSend = btnSend;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.textEmail = textEmail;
    this.textInputEmail = textInputEmail;
    this.textInputMessage = textInputMessage;
    this.textInputName = textInputName;
    this.textInputPhone = textInputPhone;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textPhone = textPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the inflater returns the new root itself while a non-null
   * parent still supplies layout params. It adds the root to parent only when attachToParent is
   * true, and in that case parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentWriteUsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a layout lacking any required view fails here with bind's
    // exception.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include all thirteen ids;
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself. A root
   * of another type fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentWriteUsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first null, so later ids are never checked;
    // when control leaves the block, id holds the id of the lookup that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputMessage;
      TextInputLayout textInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputMessage == null) {
        break missingId;
      }

      id = R.id.textInputName;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextInputEditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textName;
      TextInputEditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextInputEditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast only now, after every
      // lookup.
      return new FragmentWriteUsBinding((ConstraintLayout) rootView, appBar, btnSend,
          guidelineEnd, guidelineStart, textEmail, textInputEmail, textInputMessage, textInputName,
          textInputPhone, textMessage, textName, textPhone, toolbar);
    }
    // Example: with btnSend absent, id is the btnSend id, getResourceName gives a name of the form
    // <package>:id/btnSend, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
