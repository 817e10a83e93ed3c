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
		primary = zinc900,
		secondary = zinc200,
		link = blue500,
		negative = red600,
		positive = green600,
		warning = amber400,
	)

	// Feeds both background.tinted and button.softNegative, so soft-negative buttons share the
	// tinted negative background.
	val tinted = AppColors.Background.Tinted(
		positive = green50,
		link = blue50,
		warning = orange50,
		negative = red50,
		neutral = zinc100,
	)

	// overlay and scrim are the same colour here. The dark theme gives them different ones.
	val background = AppColors.Background(
		primary = whiteMain,
		secondary = zinc100,
		tertiary = zinc200,
		inverse = zinc900,
		overlay = alphaBlack40,
		scrim = alphaBlack40,
		disabled = zinc100,
		tinted = tinted,
	)

	val surface = AppColors.Surface(
		elevated = whiteMain,
		overlay = whiteMain,
	)

	// focused and all status colours alias accent, so they follow any accent change.
	val border = AppColors.Border(
		primary = zinc200,
		secondary = zinc100,
		focused = accent.primary,
		negative = accent.negative,
		positive = accent.positive,
		warning = accent.warning,
		link = accent.link,
	)

	val icon = AppColors.TextAndIcon(
		primary = zinc950,
		secondary = zinc500,
		placeholder = zinc300,
		disabled = zinc300,
		inverse = whiteMain,
		inversePrimary = zinc950,
		inverseSecondary = whiteMain,
		inverseDisabled = zinc950,
		positive = accent.positive,
		negative = accent.negative,
		warning = accent.warning,
		link = accent.link,
		onTinted = AppColors.TextAndIcon.OnTinted(
			positive = green800,
			link = blue800,
			warning = orange800,
			negative = red800,
			neutral = zinc800,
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
			primary = bazaraki,
			inverse = Color(0xFF77C98D),
		),
		AppColors.Brand.BrandPair(
			primary = somon,
			inverse = Color(0xFF8BCEFF),
		),
		AppColors.Brand.BrandPair(
			primary = pinTT,
			inverse = Color(0xFFFFAAF3),
		),
		AppColors.Brand.BrandPair(
			primary = unegui,
			inverse = Color(0xFFF22418),
		),
		AppColors.Brand.BrandPair(
			primary = bazaraki,
			inverse = Color(0xFF77C98D),
		),
	)

	return AppColors(
		background = background,
		surface = surface,
		border = border,
		accent = accent,
		button = button,
		icon = icon,
		brand = brand,
	)
}

// Тёмная тема

/**
 * Палитра тёмной темы.
 */
internal fun darkAppColors(): AppColors {
	// warning is amber400 in both themes.
	val accent = AppColors.Accent(
		primary = zinc200,
		secondary = zinc800,
		link = blue400,
		negative = red400,
		positive = green400,
		warning = amber400,
	)

	val tinted = AppColors.Background.Tinted(
		positive = green900,
		link = blue900,
		warning = orange900,
		negative = red900,
		neutral = zinc800,
	)

	// Unlike the light theme, scrim here is a white overlay and differs from overlay.
	val background = AppColors.Background(
		primary = zinc950,
		secondary = zinc900,
		tertiary = zinc600,
		inverse = zinc50,
		overlay = alphaBlack30,
		scrim = alphaWhite50,
		disabled = zinc800,
		tinted = tinted,
	)

	val surface = AppColors.Surface(
		elevated = zinc800,
		overlay = zinc600,
	)

	// negative and positive use red400 and green400 directly. They equal accent now, but will not
	// follow later changes to accent.
	val border = AppColors.Border(
		primary = zinc500,
		secondary = zinc700,
		focused = zinc200,
		negative = red400,
		positive = green400,
		warning = accent.warning,
		link = accent.link,
	)

	val icon = AppColors.TextAndIcon(
		primary = zinc50,
		secondary = zinc400,
		placeholder = zinc500,
		disabled = zinc600,
		inverse = zinc950,
		inversePrimary = whiteMain,
		inverseSecondary = whiteMain,
		inverseDisabled = zinc950,
		positive = accent.positive,
		negative = accent.negative,
		warning = accent.warning,
		link = accent.link,
		onTinted = AppColors.TextAndIcon.OnTinted(
			positive = green50,
			link = blue50,
			warning = orange50,
			negative = red50,
			neutral = zinc50,
		),
	)

	val button = AppColors.Button(
		primary = accent.primary,
		secondary = accent.secondary,
		negative = accent.negative,
		softNegative = tinted.negative,
	)

	// Each pair swaps primary and inverse relative to the light theme, so a brand's colours trade
	// roles between themes.
	val brand = AppColors.Brand(
		AppColors.Brand.BrandPair(
			primary = Color(0xFF77C98D),
			inverse = bazaraki,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFF8BCEFF),
			inverse = somon,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFFFFAAF3),
			inverse = pinTT,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFFF22418),
			inverse = unegui,
		),
		AppColors.Brand.BrandPair(
			primary = Color(0xFF77C98D),
			inverse = bazaraki,
		),
	)

	return AppColors(
		background = background,
		surface = surface,
		border = border,
		accent = accent,
		button = button,
		icon = icon,
		brand = brand,
	)
}
