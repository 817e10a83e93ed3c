/*
 * Inflates or wraps the chat messages layout and returns one object holding its ConstraintLayout
 * root and twenty-one required child bindings. Both inflate overloads end in bind, which searches
 * for each id in a fixed order, stops at the first absent one and throws naming it. Each child is
 * stored as its declared widget type, so a layout view of another type fails with
 * ClassCastException when assigned in bind. The included progress layout is wrapped in
 * LayoutProgressBinding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_chat_messages: a ConstraintLayout root with
 * mainArea, toolbar, llTitle, tvToolbarTitle, tvTitle, iconAdvertPreview, textTitle, textSubTitle,
 * iconOnline, emongoliaIcon, chatBannerView, rvItems, fabScrollBottom, suggestedGroup,
 * textSuggestedHeader, rvSuggested, addImage, etMessage, btnSend, pbLoading, progress. bind either
 * finds every field's view or throws.
 */
public final class ActivityChatMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a view under rootView and not
   * the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainArea;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView iconAdvertPreview;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubTitle;

  /**
   * Declared as a plain View, so any widget type in the layout satisfies it.
   */
  @NonNull
  public final View iconOnline;

  @NonNull
  public final ImageView emongoliaIcon;

  /**
   * A ComposeView; its content is supplied through Compose, and this binding only holds the host
   * view.
   */
  @NonNull
  public final ComposeView chatBannerView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final FloatingActionButton fabScrollBottom;

  /**
   * A ConstraintLayout Group applies visibility to its referenced views together; binding it does
   * not bind those views.
   */
  @NonNull
  public final Group suggestedGroup;

  @NonNull
  public final TextView textSuggestedHeader;

  @NonNull
  public final RecyclerView rvSuggested;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView btnSend;

  /**
   * A plain ProgressBar, separate from the included progress layout below.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A binding for the included progress layout rather than a bare View.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  private ActivityChatMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      mainArea, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout llTitle, @NonNull TextView
      tvToolbarTitle, @NonNull TextView tvTitle, @NonNull SimpleDraweeView iconAdvertPreview,
      @NonNull TextView textTitle, @NonNull TextView textSubTitle, @NonNull View iconOnline,
      @NonNull ImageView emongoliaIcon, @NonNull ComposeView chatBannerView, @NonNull RecyclerView
      rvItems, @NonNull FloatingActionButton fabScrollBottom, @NonNull Group suggestedGroup,
      @NonNull TextView textSuggestedHeader, @NonNull RecyclerView rvSuggested, @NonNull ImageView
      addImage, @NonNull EditText etMessage, @NonNull ImageView btnSend, @NonNull ProgressBar
      pbLoading, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.mainArea = mainArea;
    this.toolbar = toolbar;
    this.llTitle = llTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTitle = tvTitle;
    this.iconAdvertPreview = iconAdvertPreview;
    this.textTitle = textTitle;
    this.textSubTitle = textSubTitle;
    this.iconOnline = iconOnline;
    this.emongoliaIcon = emongoliaIcon;
    this.chatBannerView = chatBannerView;
    this.rvItems = rvItems;
    this.fabScrollBottom = fabScrollBottom;
    this.suggestedGroup = suggestedGroup;
    this.textSuggestedHeader = textSuggestedHeader;
    this.rvSuggested = rvSuggested;
    this.addImage = addImage;
    this.etMessage = etMessage;
    this.btnSend = btnSend;
    this.pbLoading = pbLoading;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not built against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is false here and done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches, so breaking out of the label leaves id at the
    // first view not found; lookups run in field order, mainArea first and progress last.
    missingId: {
      id = R.id.mainArea;
      ConstraintLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iconAdvertPreview;
      SimpleDraweeView iconAdvertPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconAdvertPreview == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.iconOnline;
      // Only View is required here, so iconOnline can fail only by being absent, never on type.
      View iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
        break missingId;
      }

      id = R.id.chatBannerView;
      ComposeView chatBannerView = ViewBindings.findChildViewById(rootView, id);
      if (chatBannerView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.fabScrollBottom;
      FloatingActionButton fabScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollBottom == null) {
        break missingId;
      }

      id = R.id.suggestedGroup;
      // Group is itself a View subclass in ConstraintLayout, so it is found by id like the other
      // children.
      Group suggestedGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestedGroup == null) {
        break missingId;
      }

      id = R.id.textSuggestedHeader;
      TextView textSuggestedHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestedHeader == null) {
        break missingId;
      }

      id = R.id.rvSuggested;
      RecyclerView rvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggested == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // progress is found as a plain View and wrapped only afterwards, so a missing include is
      // reported through the same missingId path as the rest.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      // The argument order must match the private constructor; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityChatMessagesBinding((ConstraintLayout) rootView, mainArea, toolbar,
          llTitle, tvToolbarTitle, tvTitle, iconAdvertPreview, textTitle, textSubTitle, iconOnline,
          emongoliaIcon, chatBannerView, rvItems, fabScrollBottom, suggestedGroup,
          textSuggestedHeader, rvSuggested, addImage, etMessage, btnSend, pbLoading,
          binding_progress);
    }
    // Example: if only btnSend were absent, the eighteen lookups before it succeed, id is left at
    // R.id.btnSend, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
