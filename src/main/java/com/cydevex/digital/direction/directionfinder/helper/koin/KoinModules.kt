/*
 * Builds the Koin dependency graph for the app, grouping preferences, network status, remote
 * configuration, ads and billing into separate modules. Every androidContext() call needs the
 * application context to be registered with Koin at startup before any of these definitions is
 * resolved.
 */
package com.cydevex.digital.direction.directionfinder.helper.koin

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import ads.AdBannerManager
import ads.PreferenceRepository
import billing.BillingManager
import com.cydevex.digital.direction.directionfinder.adsconfig.AdmobOpenApp
import com.cydevex.digital.direction.directionfinder.adsconfig.AdsConfig
import com.cydevex.digital.direction.directionfinder.adsconfig.AdsManager
import com.cydevex.digital.direction.directionfinder.helper.firebase.RemoteConfiguration
import connectivity.InternetManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import preferences.AppPreferences

val modules = listOf(
    module {
        single {
            AppPreferences(
                androidContext()
                    .getSharedPreferences(
                        "AppSharedPrefs",
                        Context.MODE_PRIVATE
                    )
            )
        }
    },
    module {
        single<InternetManager> {
            InternetManager(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        }
    },
    module {
        single {
            // Resolved from the graph, so this shares the single InternetManager instance.
            RemoteConfiguration(get<InternetManager>())
        }
    },
    module {
        single {
            // The cast succeeds only when Koin was started with the Application itself as its
            // context.
            AdmobOpenApp(androidContext() as Application)
        }
        single {
            PreferenceRepository()
        }
        single {
            AdsManager()
        }
        // Factories build a new instance on every injection, unlike the singles above.
        factory {
            AdsConfig()
        }
        factory {
            AdBannerManager()
        }
    },
    module {
        single {
            BillingManager(get<Context>())
        }
    },
)
