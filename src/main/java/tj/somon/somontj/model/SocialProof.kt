package tj.somon.somontj.model

/**
 * A badge on a listing card that tells why the advert draws attention; label is its shown text.
 */
sealed class SocialProof {

    abstract val label: String

    data class Popular(override val label: String) : SocialProof()

    data class New(override val label: String) : SocialProof()

    data class Views(override val label: String) : SocialProof()
}
