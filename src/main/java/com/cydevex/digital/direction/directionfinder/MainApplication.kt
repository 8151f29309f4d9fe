/*
 * Sets up process-wide services when the app starts, in a fixed order: Koin dependency injection,
 * the app-wide night mode read from stored preferences, push notifications, and then the mobile
 * ads SDK.
 */
package com.cydevex.digital.direction.directionfinder

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import unnamed.AppContainer
import unnamed.AppModules

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Koin is started first in onCreate. startKoin may run only once per process, and
        // Application.onCreate runs once, so this holds.
        startKoin {
            androidContext(this@MainApplication)
            // Load modules
            modules(AppModules.modules)
        }
        val sharedPreferences = AppContainer().getPreferences().preferences

        // Dark theme unless the user turned it off
        if (sharedPreferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        OneSignal.initWithContext(this, getString(R.string.push_notification_key))

        // Ads SDK setup runs in an IO coroutine so it does not hold up startup. The scope is tied
        // to no lifecycle, and the empty callback ignores the completion status.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MainApplication) { }
        }
    }

    init {
        AppContainer()
    }
}
