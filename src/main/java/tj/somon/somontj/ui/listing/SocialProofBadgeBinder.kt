package tj.somon.somontj.ui.listing

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import net.syverix.jacars.R
import tj.somon.somontj.model.SocialProof

/**
 * Renders a [SocialProof] badge onto a TextView, styled per surface ([Layout]).
 *
 * The label is supplied by the badge itself; visual treatment (background, text color and
 * optional leading icon) is decided here, driven by the **badge type**:
 * - popular → star icon in the list
 * - new     → "new" icon in the list
 * - views   → eye icon in the list
 */
object SocialProofBadgeBinder {

	enum class Layout { LIST, GRID }

	data class Style(
		@DrawableRes val backgroundRes: Int,
		@ColorRes val textColorRes: Int,
		// 0 = no leading icon (grid pills are text-only)
		@DrawableRes val iconRes: Int
	)

	@VisibleForTesting
	fun styleFor(badge: SocialProof, layout: Layout): Style = when (layout) {
		Layout.GRID -> when (badge) {
			is SocialProof.Popular -> Style(R.drawable.bg_sp_pill_outlined, R.color.social_proof_bg_popular, 0)
			is SocialProof.New -> Style(R.drawable.bg_sp_pill_new, R.color.social_proof_bg_new, 0)
			is SocialProof.Views -> Style(R.drawable.bg_sp_pill_neutral, R.color.social_proof_grid_views_text, 0)
		}
		// List band: a chip with its own background, matching text color and a leading icon.
		Layout.LIST -> when (badge) {
			is SocialProof.Popular -> Style(R.drawable.bg_sp_band_popular, R.color.social_proof_on_popular, R.drawable.ic_cards_star_16)
			is SocialProof.New -> Style(R.drawable.bg_sp_band_new, R.color.social_proof_on_new, R.drawable.ic_sp_new)
			is SocialProof.Views -> Style(R.drawable.bg_sp_band_neutral, R.color.social_proof_on_neutral, R.drawable.ic_sp_eye)
		}
	}

	/**
	 * A null badge hides the view. Background, text color and icon are set on every bind, so a
	 * recycled view keeps no look from an earlier badge.
	 */
	fun bind(view: TextView, badge: SocialProof?, layout: Layout) {
		if (badge == null) {
			view.visibility = View.GONE
			return
		}
		view.visibility = View.VISIBLE
		view.text = badge.label
		val style = styleFor(badge, layout)
		view.setBackgroundResource(style.backgroundRes)
		// The color is resolved once and used for both the text and the icon tint.
		val textColor = ContextCompat.getColor(view.context, style.textColorRes)
		view.setTextColor(textColor)
		// An iconRes of 0 clears any leading drawable left over from an earlier list-style bind.
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(style.iconRes, 0, 0, 0)
		// The icon is tinted to match the text color. Grid pills have no icon and skip this.
		if (style.iconRes != 0) {
			TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(textColor))
		}
	}
}
