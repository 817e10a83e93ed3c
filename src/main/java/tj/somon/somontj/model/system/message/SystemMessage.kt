package tj.somon.somontj.model.system.message

/**
 * A message for the user sent through SystemMessageNotifier; the screen shows it as its type says.
 */
data class SystemMessage(
    val text: String,
    val type: SystemMessageType = SystemMessageType.TOAST
)
