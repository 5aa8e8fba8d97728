package util

import analytics.AppSettings
import analytics.AssetLoader
import analytics.LargeAssetPreload
import analytics.UsLocaleDetector

object CollageUtils {
    /**
     * Once per install, for US users only: downloads the small test asset, then the large one.
     */
    fun testAssetInUs() {
        if (!UsLocaleDetector.isUsLocale() || AppSettings.collageAssetTested) return
        AppSettings.collageAssetTested = true
        AssetLoader.getAsset("small", onSuccess = LargeAssetPreload)
    }
}
