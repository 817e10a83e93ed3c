/*
 * Shows one YouTube video whose link arrives in the "url" intent extra, under a toolbar that hides
 * in landscape. The companion builds the launching intent; onCreate ties the player view to the
 * activity lifecycle and, once the player is ready, cues the video by the id taken from the link.
 */
package tj.somon.somontj.ui.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityVideoViewBinding
import tj.somon.somontj.extension.appComponent
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class VideoViewActivity : Hilt_VideoViewActivity() {
    @Inject
    lateinit var eventTracker: EventTracker
    private lateinit var binding: ActivityVideoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so eventTracker is set before it is used at the end of
        // onCreate.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityVideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback{
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                val videoLink = intent.getStringExtra("url")!!
                // Keeps the text after the last slash, so "a/b/xyz" gives "xyz"; with no slash,
                // lastIndexOf is -1 and the whole link is used.
                val videoLinkId = videoLink.substring(videoLink.lastIndexOf("/") + 1)

                // Cueing prepares the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(videoLinkId, 0f)
            }
        })
        eventTracker.logEvent(Event.AdScreenVideoView)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any other orientation value leaves the toolbar as it was.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.toolbar.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.toolbar.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * The "url" key must match the one read in onCreate.
         */
        fun getIntent(context: Context?, videoLink: String?): Intent {
            return Intent(
                context,
                VideoViewActivity::class.java
            ).putExtra("url", videoLink)
        }
    }
}
