package tj.somon.somontj.presentation.pay

/**
 * Where the publish screen was opened from; PUSH and DEEPLINK alter back navigation.
 */
enum class PublishScreenOpenSource {
    CREATE_NEW_AD,
    EDIT_AD,
    DETAIL_AD,
    PUSH,
    DEEPLINK
}
