package com.syverix.designsystem.tokens

/**
 * Форма кнопки.
 *
 * [Square]  — прямоугольная кнопка со скруглёнными углами.
 * [Rounded] — кнопка с полностью скруглёнными краями (pill-форма).
 */
enum class ButtonForm {
	/**
	 * shape() gives Square 8dp corners at XS and 12dp corners otherwise.
	 */
	Square,
	Rounded,
}
