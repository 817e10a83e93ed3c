/*
 * Wraps a Glide RequestManager taken from a view, context, activity or fragment, and sets a
 * 30-second timeout on each load it starts. Instances come only from the with functions, which
 * pick Glide's request scope from the object passed in. clear works on the same manager, so it
 * reaches loads started through this wrapper.
 */
package tj.somon.somontj.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.syverix.core.network.VigoCategory

class GlideSyverix private constructor(private val manager: RequestManager) {

    fun load(url: String?, vigoCategory: VigoCategory = VigoCategory.IMAGE): RequestBuilder<Drawable> {
        // The timeout is given in milliseconds: 30 * 1000 is 30 seconds.
        return manager.load(url).timeout(30 * 1000)
    }

    fun load(resource: Int): RequestBuilder<Drawable> {
        return manager.load(resource).timeout(30 * 1000)
    }

    fun clear(view: View) {
        // Cancels any pending load for the view and releases the resources it holds.
        manager.clear(view)
    }

    companion object {
        fun with(@NonNull view: View): GlideSyverix {
            val glide = Glide.with(view)
            return GlideSyverix(glide)
        }

        fun with(@NonNull context: Context): GlideSyverix {
            val glide = Glide.with(context)
            return GlideSyverix(glide)
        }

        fun with(@NonNull activity: FragmentActivity): GlideSyverix {
            val glide = Glide.with(activity)
            return GlideSyverix(glide)
        }

        fun with(@NonNull fragment: Fragment): GlideSyverix {
            val glide = Glide.with(fragment)
            return GlideSyverix(glide)
        }
    }

}
