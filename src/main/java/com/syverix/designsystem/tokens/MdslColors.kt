package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color
import com.syverix.palette.*

/*
 * Цветовые палитры светлой и тёмной темы.
 *
 * Каждая палитра — отдельная фабрика, возвращающая полный [AppColors]: фон,
 * поверхности, бордюры, акцентные цвета, кнопки, текст и иконки, цвета брендов.
 */

// Светлая тема

/**
 * Палитра светлой темы.
 */
internal fun lightAppColors(): AppColors {
	// Built first because border, icon and button reuse its fields, so editing accent changes
	// those too.
	val accent = AppColors.Accent(
		primary = Zinc900,
		secondary = Zinc200,
		link = Blue500,
		negative = Red600,
		positive = Green600,
		warning = Amber400,
	)

	// Feeds both background.tinted and button.softNegative, so soft-negative buttons share the
	// tinted negative background.
	val tinted = AppColors.Background.Tinted(
		good = Green50,
		info = Blue50,
		warning = Orange50,
		negative = Red50,
		neutral = Zinc100,
	)

	// overlay and onPhoto are the same colour here. The dark theme gives them different ones.
	val background = AppColors.Background(
		primary = WhiteMain,
		secondary = Zinc100,
		tertiary = Zinc200,
		invertedPrimary = Zinc900,
		overlay = AlphaBlack40,
		onPhoto = AlphaBlack40,
		disabled = Zinc100,
		tinted = tinted,
	)

	val surface = AppColors.Surface(
		primary = WhiteMain,
		secondary = WhiteMain,
	)

	// active, focus and all status colours alias accent, so they follow any accent change.
	val border = AppColors.Border(
		default = Zinc200,
		disabled = Zinc100,
		active = accent.primary,
		focus = accent.primary,
		negative = accent.negative,
		positive = accent.positive,
		warning = accent.warning,
	)

	val icon = AppColors.TextAndIcon(
		primary = Zinc950,
		secondary = Zinc500,
		tertiary = Zinc300,
		disabled = Zinc300,
		invertedWB = WhiteMain,
		invertedBW = Zinc950,
		whiteApplied = WhiteMain,
		blackApplied = Zinc950,
		positive = accent.positive,
		negative = accent.negative,
		warning = accent.warning,
		link = accent.link,
		onTinted = AppColors.TextAndIcon.OnTinted(
			good = Green800,
			info = Blue800,
			warning = Orange800,
			negative = Red800,
			neutral = Zinc800,
		),
	)

	// Every button colour comes from accent or tinted. None is set independently.
	val button = AppColors.Button(
		primary = accent.primary,
		secondary = accent.secondary,
		negative = accent.negative,
		softNegative = tinted.negative,
	)

	// Five pairs are passed by position, so order matters. The first and last pairs are identical.
	val brand = AppColors.Brand(
		AppColors.Brand.BrandPair(
			primary = Bazaraki,
			inverted = Color(0xFF77C98D),
		),
		AppColors.Brand.BrandPair(
			primary = Somon,
			inverted = Color(0xFF8BCEFF),
		),
		AppColors.Brand.BrandPair(
			primary = PinTT,
			inverted = Color(0xFFFFAAF3),
		),
		AppColors.Brand.BrandPair(
			primary = Unegui,
			inverted = Color(0xFFF22418),
		),
		AppColors.Brand.BrandPair(
			primary = Bazaraki,
			inverted = Color(0xFF77C98D),
		),
	)

	return AppColors(
		background = background,
		surface = surface,
		border = border,
		accent = accent,
		button = button,
		textAndIcon = icon,
		brand = brand,
	)
}

// Тёмная тема

/**
 * Палитра тёмной темы.
 */
internal fun darkAppColors(): AppColors {
	// warning is Amber400 in both themes.
	val accent = AppColors.Accent(
		primary = Zinc200,
		secondary = Zinc800,
		link = Blue400,
		negative = Red400,
		positive = Green400,
		warning = Amber400,
	)

	val tinted = AppColors.Background.Tinted(
		good = Green900,
		info = Blue900,
		warning = Orange900,
		negative = Red900,
		neutral = Zinc800,
	)

	// Unlike the light theme, onPhoto here is a white overlay and differs from overlay.
	val background = AppColors.Background(
		primary = Zinc950,
		secondary = Zinc900,
		tertiary = Zinc600,
		invertedPrimary = Zinc50,
		overlay = AlphaBlack30,
		onPhoto = AlphaWhite50,
		disabled = Zinc800,
		tinted = tinted,
	)

	val surface = AppColors.Surface(
		primary = Zinc800,
		secondary = Zinc600,
	)

	// negative and positive use Red400 and Green400 directly. They equal accent now, but will not
	// follow later changes to accent.
	val border = AppColors.Border(
		default = Zinc500,
		disabled = Zinc700,
		active = Zinc200,
		focus = Zinc200,
		negative = Red400,
		positive = Green400,
		warning = accent.warning,
	)

	val icon = AppColors.TextAndIcon(
		primary = Zinc50,
		secondary = Zinc400,
		tertiary = Zinc500,
		disabled = Zinc600,
		invertedWB = Zinc950,
		invertedBW = WhiteMain,
		whiteApplied = WhiteMain,
		blackApplied = Zinc950,
		positive = accent.positive,
		negative = accent.negative,
		warning = accent.warning,
		link = accent.link,
		onTinted = AppColors.TextAndIcon.OnTinted(
			good = Green50,
			info = Blue50,
			warning = Orange50,
			negative = Red50,
			neutral = Zinc50,
		),
	)

	val button = AppColors.Button(
		primary = accent.primary,
		secondary = accent.secondary,
		negative = accent.negative,
		softNegative = tinted.negative,
	)

	// Each pair swaps primary and inverted relative to the light theme, so a brand's colours trade
	// roles between themes.
	val brand = AppColors.Brand(
		AppColors.Brand.BrandPair(
			primary = Color(0xFF77C98D),
			inverted = Bazaraki,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFF8BCEFF),
			inverted = Somon,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFFFFAAF3),
			inverted = PinTT,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFFF22418),
			inverted = Unegui,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFF77C98D),
			inverted = Bazaraki,
		),
	)

	return AppColors(
		background = background,
		surface = surface,
		border = border,
		accent = accent,
		button = button,
		textAndIcon = icon,
		brand = brand,
	)
}
