package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Shape

/**
 * Маппинг (размер, форма) → Shape для кнопок.
 *
 *   - Rounded             → pill (любой размер)
 *   - Square + XS         → controlMd (8dp)
 *   - Square + остальные  → controlLg (12dp)
 */
internal fun ButtonForm.shape(size: ButtonSize): Shape = when {
	// Rounded is checked first, so it wins at every size, XS included.
	this == ButtonForm.Rounded -> AppRadius.pillShape
	size == ButtonSize.XS      -> AppRadius.controlMdShape
	else                       -> AppRadius.controlLgShape
}
