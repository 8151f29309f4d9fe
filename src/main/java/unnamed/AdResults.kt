package unnamed

import android.os.Bundle
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/** What a screen's banner request is answered with: the loaded view, or null. */
typealias BannerAdCallback = (AdView?) -> Unit

/** A loaded banner under its key; a second one is sent on its impression. Showing while a screen holds it. */
class BannerAdResult(val tag: String, val adUnitId: String, val adView: AdView, val isImpression: Boolean) {
    var isShowing = false
}

/** A loaded native ad; a second one is sent on its first impression. */
class NativeAdResult(val adUnitId: String, val nativeAd: NativeAd, val isFirstImpression: Boolean)

/** Where BannerAdLoader's kind 0 files a preloaded entry with the entries up to it. */
interface ItemStore {
    fun addEntry(target: Any?, params: Bundle, entry: ItemEntry, nextPreloadIds: List<*>)
}

/** A preloaded entry and the target it is filed under. */
interface ItemEntry {
    val target: Any?
}
