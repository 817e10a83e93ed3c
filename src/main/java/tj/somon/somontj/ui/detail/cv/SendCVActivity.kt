/*
 * Runs the screen where a user sends a CV for an ad. It reads the ad id and MetaData from the
 * launch Intent, builds the presenter, sets up the email, phone and message fields, and wires the
 * attach, send and clear buttons. It also acts as the presenter's view: the presenter calls back
 * to read field values, show field errors, toasts, progress and the picked file's name. In return,
 * the activity hands file-picker results and saved state to the presenter. getStartIntent puts the
 * same two extra keys that onCreate, onCvSent and sendCV read.
 */
package tj.somon.somontj.ui.detail.cv

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.Toast

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.databinding.ActivitySendCvBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.utils.Views

@AndroidEntryPoint
class SendCVActivity : Hilt_SendCVActivity(), CvMVP.View {

    /**
     * Set in onCreate before any listener or restoreState can reach it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: CvPresenter

    @Inject
    internal lateinit var presenterFactory: CvPresenter.Factory
    @Inject
    lateinit var commonRepository: CommonRepository
    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var binding: ActivitySendCvBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySendCvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()

        // Falls back to -1 when the extra is absent; sendCV later refuses to send for any id not
        // above zero.
        val aAdId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        // Throws IllegalArgumentException when the meta extra is missing or is not a MetaData. On
        // API 33+ the typed getParcelableExtra overload is used; older versions read it untyped
        // and use a safe cast, which yields null on a type mismatch.
        val meta = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("net.syverix.jacars.EXTRA_AD_META", MetaData::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("net.syverix.jacars.EXTRA_AD_META") as? MetaData
            }
        )
        // The presenter must exist before the click listeners and restoreState below, since both
        // call into it.
        presenter = presenterFactory.create(this, this, CvModel(this, aAdId, commonRepository, meta))

        binding.layoutProgress.loader.visibility = View.GONE

        // render the info text as HTML and make its links clickable
        binding.tvInfoCv.text = Strings.fromHtml(getString(R.string.activity_send_cv_info))
        Views.linkify(
            binding.tvInfoCv,
            true,
            resources.getColor(R.color.urlspan_color)
        )

        binding.pnlEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.pnlEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        binding.pnlEmail.setMaxLines(1)

        binding.pnlPhone.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.pnlPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        binding.pnlPhone.setMaxLines(1)

        binding.btnAttachCv.setOnClickListener { presenter.onAttachCvFile() }
        binding.btnSendCV.setOnClickListener { sendCV() }
        binding.ivClearAttachFile.setOnClickListener { clearAddedCvFile() }

        // savedInstanceState is non-null only when the activity is recreated, for example after
        // rotation.
        if (savedInstanceState != null) {
            // If the attach label is empty, the saved URI entry is overwritten with null before
            // the presenter reads the bundle.
            if (binding.tvAttachCvInfo.text == null || binding.tvAttachCvInfo.text.toString().isEmpty()) {
                savedInstanceState.putParcelable("net.syverix.jacars.EXTRA_URI", null)
            }
            presenter.restoreState(savedInstanceState)
        }

        eventTracker.logEvent(Event.BeginCV(), AnalyticsType.MINDBOX)
        eventTracker.logEvent(Event.SendCVForm(Analytics.Page.ADVERT, aAdId, meta.categoryId), AnalyticsType.ANALYTICS3)
        // Uses -1 when no profile is cached, for example when the user is not signed in.
        val profileId = ProfileCache.getInstance().profile?.id ?: -1
        eventTracker.logEvent(Event.SendCVRequestEvent(aAdId, profileId))
    }

    /**
     * Resets both the label and the presenter's file, so the UI and the presenter's state agree
     * that nothing is attached.
     */
    private fun clearAddedCvFile() {
        binding.ivClearAttachFile.visibility = View.INVISIBLE
        binding.tvAttachCvInfo.text = null
        presenter.clearCvFile()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes into the same bundle that onCreate later passes to presenter.restoreState.
        presenter.saveState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // All results go to the presenter, including the picker result started by
        // showFileExplorer.
        presenter.result(requestCode, resultCode, data)
    }

    override fun showFileExplorer() {

        val documentIntent = Intent(Intent.ACTION_GET_CONTENT)
        documentIntent.addCategory(Intent.CATEGORY_OPENABLE)
        documentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        documentIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        documentIntent.type = "*/*"

        val chooserIntent = Intent.createChooser(
            documentIntent,
            getString(R.string.activity_send_cv_select_cv)
        )

        // The result comes back through onActivityResult with request code 11.
        startActivityForResult(chooserIntent, 11)
    }

    override fun showAttachedFile(aUri: Uri) {

        Timber.d("Uri: %s", aUri.toString())
        // Holds the URI scheme, not a URI; only "content" and "file" are handled, and any other
        // scheme shows nothing.
        val uri = aUri.scheme

        if ("content" == uri) {
            // For content URIs the shown name comes from the provider's display name; mime and
            // extension are only logged.
            val name = getFileName(this, aUri)
            val mime = contentResolver.getType(aUri)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
            Timber.d("Content %s with mimetype: %s with extension %s", name, mime, extension)

            binding.ivClearAttachFile.visibility = View.VISIBLE
            binding.tvAttachCvInfo.text = name
        } else if ("file" == uri) {
            Timber.d("File")
            val fileName = aUri.lastPathSegment
            if (fileName != null) {
                binding.ivClearAttachFile.visibility = View.VISIBLE
                binding.tvAttachCvInfo.text = fileName
            }
        }
    }

    override fun showAttachedFileInvalid() {
        Toast.makeText(
            this,
            R.string.activity_send_cv_attached_file_invalid,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showGetFileError() {
        Toast.makeText(
            this,
            R.string.activity_send_cv_cannot_get_file,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun getPhone(): String {
        return binding.pnlPhone.getValue()
    }

    override fun getEmail(): String {
        return binding.pnlEmail.getValue()
    }

    override fun getText(): String {
        return binding.pnlMessage.getValue()
    }

    override fun showNetworkError() {
        Toast.makeText(
            this,
            R.string.activity_send_cv_cannot_send_cv,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showPhoneErrors(aErrors: List<String>) {
        // Several errors are shown one per line, for example ["Required", "Too short"] becomes
        // "Required\nToo short".
        binding.pnlPhone.setError(aErrors.joinToString(separator = "\n"))
    }

    override fun showEmailErrors(aErrors: List<String>) {
        binding.pnlEmail.setError(aErrors.joinToString(separator = "\n"))
    }

    override fun showTextErrors(aErrors: List<String>) {
        binding.pnlMessage.setError(aErrors.joinToString(separator = "\n"))
    }

    override fun showFileErrors(aErrors: List<String>) {
        Toast.makeText(
            this,
            aErrors.joinToString(separator = "\n"),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onCvSent() {
        val adId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        Toast.makeText(
            this,
            R.string.activity_send_cv_has_been_sent,
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun showAdInvalid() {
        Toast.makeText(
            this,
            R.string.activity_send_cv_ad_invalid,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showProgress() {
        // Posted to the UI thread so the presenter may call this from a background thread.
        runOnUiThread {
            binding.layoutProgress.loader.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        runOnUiThread {
            binding.layoutProgress.loader.visibility = View.GONE
        }
    }

    override fun setText(aText: String?) {
        binding.pnlMessage.setValue(aText)
    }

    override fun showError(aMessage: String?) {
        Toast.makeText(
            this,
            aMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun setEmail(aEmail: String?) {
        binding.pnlEmail.setValue(aEmail)
    }

    override fun setPhone(aPhone: String?) {
        binding.pnlPhone.setValue(aPhone)
    }

    private fun sendCV() {

        // The ad id is read again from the Intent rather than stored; -1 (missing) or 0 skips the
        // send silently.
        val aItemId = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        if (aItemId > 0) {
            presenter.sendCv(aItemId)
        }
    }

    override fun setSubTitle(aAddTitle: String) {}

    companion object {
        fun getStartIntent(aContext: Context?, aAdId: Int, metaData: MetaData): Intent {
            return Intent(aContext, SendCVActivity::class.java)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId)
                .putExtra("net.syverix.jacars.EXTRA_AD_META", metaData)
        }

        /**
         * Queries every column of the URI and returns its display name. It returns null if the
         * query yields no cursor or no rows, and use closes the cursor on every path.
         */
        fun getFileName(aContext: Context, aUri: Uri): String? {
            val cursor =
                aContext.contentResolver.query(aUri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
            return null
        }
    }
}
