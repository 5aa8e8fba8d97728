/*
 * When invoked, starts a download of the "large" asset with no-op callbacks.
 */
package analytics

internal object LargeAssetPreload : () -> Unit {
    override fun invoke() {
        AssetLoader.getAsset("large")
    }
}
