/*
 * Display kinds a system message can carry: ALERT, TOAST and SNACK.
 */
package tj.somon.somontj.model.system.message

enum class SystemMessageType {
    ALERT,
    TOAST,
    SNACK
}
