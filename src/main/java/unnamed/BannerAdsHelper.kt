package unnamed

import android.content.Context

/**
 * The context banner requests are sized with; BannerAdLoader makes the request.
 */
class BannerAdsHelper(@JvmField val context: Context)
