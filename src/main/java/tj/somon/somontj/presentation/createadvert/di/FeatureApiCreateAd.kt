package tj.somon.somontj.presentation.createadvert.di

/**
 * What the create-advert feature offers the rest of the app.
 */
interface FeatureApiCreateAd {
    fun launcher(): CreateAdFlowLauncher
}
