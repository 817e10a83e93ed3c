package tj.somon.somontj.ui.home.compose.newyear

/**
 * Снежинка с уникальными параметрами
 */
internal data class Snowflake(
    var x: Float,
    var y: Float,
    val size: Int,
    val speed: Float,
    val alpha: Float,
    val horizontalDrift: Float,
    // Коэффициент реакции на общий ветер (0 — не реагирует, 1 — полностью следует ветру)
    val windSensitivity: Float
)
