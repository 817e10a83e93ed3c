/*
 * Declares what the video step of ad creation asks of its screen: show a YouTube link or an
 * uploaded video with its local Uri, start camera capture for a draft, switch the video block on
 * or off and report upload progress.
 */
package tj.somon.somontj.presentation.createadvert.video

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import android.net.Uri
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdVideoContract {
    /**
     * Under this strategy each call reaches the view once and is kept only until a view is
     * attached to receive it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View : IBaseAdView {
        fun bindYoutube(link: String?)
        fun bindCloudinaryVideo(video: CloudinaryVideo?, localUri: Uri?)
        fun loadFromCamera(draftId: Int)
        fun bindVideoBlock(isVideoEnabled: Boolean, video: CloudinaryVideo?)
        fun showLoadingProgress(progress: Int)
    }

    interface Presenter : IAdBasePresenter
}
