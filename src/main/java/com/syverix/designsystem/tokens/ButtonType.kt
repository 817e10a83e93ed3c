package com.syverix.designsystem.tokens

/**
 * Вид/визуальный стиль кнопки.
 *
 * [Primary]       — основное действие.
 * [Secondary]     — второстепенное действие.
 * [Ghost]         — прозрачный фон.
 * [Negative]      — деструктивное / отрицательное действие.
 * [SoftNegative]  — мягкое отрицательное действие (менее контрастное).
 * [Outlined]      — кнопка с обводкой.
 * [GhostNegative] — призрачная кнопка с отрицательным цветом.
 */
enum class ButtonType {
	/**
	 * Ordinals follow this declaration order, not the order listed in the KDoc above.
	 */
	Primary,
	Secondary,
	Negative,
	SoftNegative,
	Outlined,
	Ghost,
	GhostNegative,
}
