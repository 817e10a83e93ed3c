/*
 * Shows a chat with the admin. Typed text and picked images become AdminChatEvent calls on
 * AdminChatViewModel, and its LiveData and flow outputs refresh the list, open the translate
 * sheet, close the screen or log analytics. Images go from the source chooser to
 * photoSourceSelected, then through a permission launcher to GetImageHelper, whose listener hands
 * the uploaded image's URLs back to the view model. A progress overlay starts visible and is
 * hidden by the mProgressDismiss runnable, which onStop cancels and onStart reposts while
 * mProgressDismissPending is still true.
 */
package tj.somon.somontj.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ActivityAdminChatMessagesBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class AdminMessagesActivity : Hilt_AdminMessagesActivity(), PhotoChooseSourceListener {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var prefManager: PrefManager
  /**
   * Matches strings made only of whitespace, including the empty string; onSendClicked uses it to
   * reject blank input.
   */
  private val mWhitespacePattern = Pattern.compile("\\s*")

  val viewModel: AdminChatViewModel by viewModels()

    private var adapter = GroupieAdapter()

    /**
     * Built in onCreate only after the profile check passes, so it stays null if the screen
     * finishes early; the permission callbacks and onActivityResult therefore use safe calls.
     */
    private var imageHelper: GetImageHelper? = null

    /**
     * True from the first post of the dismiss until mProgressDismiss runs; onStart reads it to
     * decide whether to repost.
     */
    private var mProgressDismissPending = false

    lateinit var binding: ActivityAdminChatMessagesBinding

    companion object {
        fun getStartIntent(aContext: Context): Intent {
            return Intent(aContext, AdminMessagesActivity::class.java)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.ShowAdminChat, AnalyticsType.DEFAULT)
        binding = ActivityAdminChatMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no stored profile id, the return skips all setup, so no observers are attached and
        // imageHelper stays null.
        if (!AppSettings.hasProfileId()) {
            finishOrLogout()
            return
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.progress.root.visibility = View.VISIBLE
        // The progress overlay hides after 2 seconds (2000 ms); if the screen stops first, the
        // dismiss is posted again when it starts.
        mProgressDismissPending = true
        binding.progress.root.postDelayed(mProgressDismiss, TimeUnit.SECONDS.toMillis(2))

        binding.rvItems.adapter = adapter
        binding.rvItems.itemAnimator = null
        // stackFromEnd keeps a short list pinned to the bottom, as chats expect; the nullable cast
        // skips this if no LinearLayoutManager is set.
        val layoutManager = binding.rvItems.layoutManager as LinearLayoutManager?
        layoutManager?.stackFromEnd = true
        binding.rvItems.setHasFixedSize(true)
        binding.fabScrollBottom.hide()
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                // canScrollVertically(1) is false only at the bottom of the list. Once scrolling
                // stops, the button hides there and shows anywhere else; while dragging or
                // settling its state is left unchanged.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabScrollBottom.hide()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabScrollBottom.show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binding.fabScrollBottom.setOnClickListener {
            binding.rvItems.layoutManager?.smoothScrollToPosition(
                binding.rvItems,
                RecyclerView.State(),
                adapter.itemCount
            )
        }

        binding.addImage.setOnClickListener {
            SourceChooserFragment.newInstance(
                items = listOf(
                    SourceItem.CAMERA,
                    SourceItem.GALLERY,
                    SourceItem.FROM_DEVICE
                )
            ).show(supportFragmentManager)
        }
        binding.btnSend.setOnClickListener {
            onSendClicked()
        }

        // The helper reports through three callbacks: uploaded images go to onImageReceived,
        // loading state toggles the progress overlay, and failures show an error dialog.
        imageHelper =
            GetImageHelper(this, this, "0", commonRepository).apply {
                listener = {
                    onImageReceived(it)
                }
                imageLoadingStateListener = ::showOrHideLoading
                imageLoadingErrorListener = {
                    AlertDialogFactory.createDialog(
                        this@AdminMessagesActivity,
                        getString(R.string.imageUploadError),
                        getString(R.string.close),
                        null
                    )
                }
            }

        observeViewModelLiveData()
    }

    private fun observeViewModelLiveData() {
        // Each emitted list replaces the adapter contents with move detection off, then jumps to
        // the last item.
        viewModel.peekItems().observe(this) {
            adapter.update(it, false)
            binding.rvItems.scrollToPosition(adapter.itemCount - 1)
        }
        viewModel.peekTranslateEvent().observe(this) {
            if (it != null) {
                TranslateBottomSheetFragment.newInstance(it).show(supportFragmentManager)
            }
        }
        // Any emission finishes the activity, whatever its value.
        viewModel.peekCloseScreenEvent().observe(this) {
            finish()
        }
        // Runs after a send: it clears the input and scrolls to the end. It logs a message event
        // when the value is true and an image event otherwise (false or null). It then logs a
        // Firebase chat event with the cached profile id, or -1 when no profile is cached.
        viewModel.peekImageSendLiveDataEvent().observe(this) {
            binding.etMessage.setText("")
            binding.rvItems.layoutManager?.smoothScrollToPosition(
                binding.rvItems,
                null,
                adapter.itemCount
            )
            eventTracker.logEvent(
                if (it == true) Event.SendAdminChatMessage else Event.SendAdminChatImage,
                AnalyticsType.DEFAULT
            )
            //Log the chat message event
            eventTracker.logEvent(
                Event.ChatMessageEvent(
                    ProfileCache.getInstance().profile?.id ?: -1
                ), type = AnalyticsType.FIREBASE
            )
        }
        // The collection lives as long as the activity's lifecycleScope; an empty name falls back
        // to the admin_name string.
        lifecycleScope.launch {
            viewModel.adminChatName().collect {
                binding.toolbar.title = it.ifEmpty {
                    resources.getString(R.string.admin_name)
                }
            }
        }
    }

    private fun onSendClicked() {
        // The predicate drops leading and trailing spaces and control characters, so "  hi\n"
        // becomes "hi".
        val message = binding.etMessage.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(message) || mWhitespacePattern.matcher(message)
                .matches()
        ) {
            // Blank input is not sent; the field is cleared instead so the stray whitespace
            // disappears.
            binding.etMessage.setText(null)
        } else {
            viewModel.processEvent(AdminChatEvent.SendMessage(message))
        }
    }

    /**
     * The launchers are registered as field initializers, so registration happens before the
     * activity starts. Each opens its source only when the permission result is true; a denial
     * does nothing.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { result ->
            if (result) {
                imageHelper?.launch(SourceItem.CAMERA)
            }
        }

    private val galleryPermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { result ->
            if (result) {
                imageHelper?.launch(SourceItem.GALLERY)
            }
        }

    private val imagePermissionLauncher =
        registerForActivityResult((MediaPermissionCallback())) { result ->
            if (result) {
                imageHelper?.launch(SourceItem.FROM_DEVICE)
            }
        }

    /**
     * Camera asks for camera permissions. Gallery and device both ask for read permissions, but
     * through separate launchers, so each result knows which source to open. Any other source is
     * ignored.
     */
    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                cameraPermissionLauncher.launch(Environment.getCameraPermissions())
            }

            SourceItem.GALLERY -> {
                galleryPermissionLauncher.launch(Environment.getReadPermissions())
            }

            SourceItem.FROM_DEVICE -> {
                imagePermissionLauncher.launch(Environment.getReadPermissions())
            }

            else -> {}
        }
    }

    private fun showOrHideLoading(show: Boolean) {
        binding.progress.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Reposts only if the dismiss has not run yet. removeCallbacks comes first so a second
        // copy is never queued, and the full 2 seconds restart.
        if (mProgressDismissPending) {
            binding.progress.root.removeCallbacks(mProgressDismiss)
            binding.progress.root.postDelayed(mProgressDismiss, TimeUnit.SECONDS.toMillis(2))
        }
    }

    /**
     * Stops the pending dismiss while the screen is not visible; the flag stays true so onStart
     * can post it again.
     */
    override fun onStop() {
        binding.progress.root.removeCallbacks(mProgressDismiss)
        super.onStop()
    }

    /**
     * Only the full and preview URLs of the upload are forwarded to the view model.
     */
    private fun onImageReceived(image: UploadedImage) {
        viewModel.processEvent(
            AdminChatEvent.SendImageMessage(
                ChatImage(
                    image.fullImageUrl,
                    image.previewImageUrl
                )
            )
        )
    }

    /**
     * Clears the flag first so a later onStart does not repost. If the activity is finishing, it
     * skips both the view-model event and hiding the overlay.
     */
    private val mProgressDismiss = Runnable {
        mProgressDismissPending = false
        if (!isFinishing) {
            viewModel.processEvent(AdminChatEvent.ProgressHided)
            binding.progress.root.visibility = View.GONE
        }
    }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Every legacy result is passed to imageHelper with its request code, result code and data;
    // nothing is forwarded when onCreate returned before the helper was built.
    imageHelper?.handleResult(requestCode, resultCode, data)
  }
}
