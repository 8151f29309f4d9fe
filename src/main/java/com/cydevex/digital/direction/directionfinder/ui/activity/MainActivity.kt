/*
 * Main host screen: it applies a locale to its base context, checks for an immediate in-app
 * update, and wires a toolbar dark-mode toggle and a premium button. When location permission is
 * granted, it fetches weather for the last known position and passes the result to
 * WeatherCallback. It picks one of two start screens from an A/B value, applies a keep-screen-on
 * preference, and handles back presses with a two-press exit. Most state lives in
 * diComponent.sharedRepository.sharedPreferences. setContentView must run before any binding view
 * is touched, and setSupportActionBar must run before setupActionBarWithNavController.
 */
package com.cydevex.digital.direction.directionfinder.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.n_2
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.datastore.preferences.protobuf.a1_2
import androidx.lifecycle.v_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import activity.BaseActivity
import activity.DestinationChangedListener
import activity.WeatherCallback
import api.ClientApi
import callbacks.BackPressCallback
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.WeatherApi
import com.cydevex.digital.direction.directionfinder.helper.listeners.OnClickListeners.setSafeOnClickListener
import com.cydevex.digital.direction.directionfinder.helper.manager.ConsoleUpdateManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.navigation.widget.XtremeDialog
import com.google.android.play.core.install.model.AppUpdateType
import databinding.ActivityMainBinding
import helper.LocaleHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * navcontroller, latitude, weatherData and premiumContinueButtonAnimation are public, so code
 * holding this activity can reach them.
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navcontroller: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Inflated on first access, which is setContentView in onCreate; later listener lookups reuse
     * that same instance.
     */
    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Built during field initialisation, before onCreate, and holds a reference to this activity.
     */
    private val consoleUpdateManager = ConsoleUpdateManager(this)

    /**
     * Every resource lookup of this activity goes through the context that LocaleHelper.setLocale
     * returns.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        XtremeDialog.sD(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The update type is set before the check so that a later requestForUpdate uses it; both
        // error values are ignored, and nothing happens when no update is found.
        consoleUpdateManager.setUpdateType(AppUpdateType.IMMEDIATE)
        consoleUpdateManager.checkForInAppUpdates { isFound, error ->
            if (isFound)
                consoleUpdateManager.requestForUpdate { isUpdated, error ->
                    if (isUpdated) {
                        Log.d("tagUpdate", "requestForUpdate: Running App...")
                    } else {
                        Log.d("tagUpdate", "requestForUpdate: not Updated")
                    }
                }

        }

        // The key defaults to true, so on a fresh install the first tap takes the else branch,
        // stores false and forces light mode. recreate then rebuilds the activity so the new night
        // mode applies and onCreate runs again.
        binding.toolBar.darkMode.setSafeOnClickListener {
            n_2.w("home_dark_light")
            if (!diComponent.sharedRepository.sharedPreferences.getBoolean("custom_theme_key_digital_compass_1_compass_app", true)) {
                diComponent.sharedRepository.sharedPreferences.edit {
                    putBoolean("custom_theme_key_digital_compass_1_compass_app", true)
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                diComponent.sharedRepository.sharedPreferences.edit {
                    putBoolean("custom_theme_key_digital_compass_1_compass_app", false)
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            this.recreate()
        }

        // Created before the permission check, so fusedLocationClient is initialised even when
        // permission is denied.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Both fine and coarse permission must already be granted; if either is missing, the
        // weather fetch is skipped and no permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation can deliver null when no fix is cached; in that case nothing is stored
            // or fetched.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // Only latitude is kept in the field. The query is built as "lat,lon", e.g.
                    // "51.5,-0.12".
                    latitude = location.latitude
                    val longitude = location.longitude
                    // fetch the weather for the last known position
                    val retrofit = Retrofit.Builder()
                        .baseUrl("https://api.weatherapi.com/v1/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    // A new Retrofit instance is built on each success. The safe call skips
                    // enqueue if getWeather returns null, and the reply arrives asynchronously at
                    // WeatherCallback, which is given this activity.
                    retrofit.create(ClientApi::class.java)
                        .getWeather("$latitude,$longitude")
                        ?.enqueue(WeatherCallback(this))
                }
            }
        }

        // setupActionBarWithNavController below needs this support action bar to be set first.
        setSupportActionBar(binding.toolBar.toolbar)
        supportActionBar?.f()

        // The non-null cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        navcontroller =
            (supportFragmentManager.C(R.id.nav_host_fragment) as NavHostFragment).f0()

        // store the A/B testing variant
        diComponent.sharedRepository.sharedPreferences.edit {
            putInt("abTesting", a1_2.Y)
        }

        // A result of 1 selects mainScreen; any other value selects mainScreenFragmentAb. Both
        // branches use the same drawer setup.
        if (diComponent.sharedRepository.abTesting() == 1) {
            Log.d("TAGdfdfdfdf", "initNavController: 1")
            // With a single top-level id and drawerLayout, the toolbar shows the drawer icon on
            // that screen and an up arrow elsewhere.
            appBarConfiguration = AppBarConfiguration(
                topLevelDestinationIds = setOf(
                    R.id.mainScreen
                ),
                drawerLayout = binding.drawerLayout
            )
            setupActionBarWithNavController(
                navController = navcontroller, configuration = appBarConfiguration
            )
            navcontroller.h().C(R.id.mainScreen)
        } else {
            Log.d("TAGdfdfdfdf", "initNavController: 2")
            appBarConfiguration = AppBarConfiguration(
                topLevelDestinationIds = setOf(
                    R.id.mainScreenFragmentAb
                ),
                drawerLayout = binding.drawerLayout
            )
            setupActionBarWithNavController(
                navController = navcontroller, configuration = appBarConfiguration
            )

            navcontroller.h().C(R.id.mainScreenFragmentAb)
        }

        navcontroller.l(R.id.main_nav_graph, null)
        navcontroller.b(DestinationChangedListener(this))
        // When the key is absent, it defaults to false and the keep-screen-on flag is cleared.
        // When true, the window also shows over the lock screen and turns the screen on.
        val screenOn = diComponent.sharedRepository.sharedPreferences.getBoolean("Screenon_compass_app", false)
        if (!screenOn) {
            Log.d("CheckToggle", "buttons: false")

            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else if (screenOn) {
            Log.d("CheckToggle", "buttons: true")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Written on every launch, once the rest of setup has run.
        diComponent.sharedRepository.sharedPreferences.edit {
            putBoolean("isFirstTimeDigitalCompass_compass_app", false)
        }

        // The callback is bound to this activity's lifecycle. Its body acts only when the current
        // destination is one of the two main screens.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(callback = {
                Log.d("maincnddd", "sonic main")
                if(navcontroller.g()?.G == R.id.mainScreen || navcontroller.g()?.G == R.id.mainScreenFragmentAb)
                {
                    Log.d("maincnddd", "in findcontroller")
                    // The key defaults to true, which shows a toast and clears the key, so the next
                    // press exits; ads are destroyed and the task removed when it is false.
                    if (diComponent.sharedRepository.sharedPreferences.getBoolean("RatingBar_compass_app", true)) {
                        diComponent.sharedRepository.sharedPreferences.edit { putBoolean("RatingBar_compass_app", false) }
                        Toast.makeText(this, "Press Back Again To Exit", Toast.LENGTH_SHORT).show()
                        Log.d("maincnddd", "in if")
                    }
                    else {
                        Log.d("maincnddd", "in else")
                        // Ads are destroyed before finishAndRemoveTask finishes the activity and
                        // removes its task from recents.
                        diComponent.adsManager.destroyAds()
                            finishAndRemoveTask()
                    }
                }
            })
        )

        // Premium users go to subscription management; everyone else goes to the premium screen.
        binding.toolBar.ratingLotti.setSafeOnClickListener {
            n_2.w("home_premium")
            if (diComponent.sharedRepository.isPremium()) {
                navcontroller.l(R.id.action_global_fragmentManageSubscription, null)

            } else {
                navcontroller.l(R.id.action_global_fragmentPremium, null)
            }
        }

        }


    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Stays 0.0 until a non-null last location arrives.
     */
    var latitude: Double = 0.0

    val weatherData = v_2<WeatherApi>()

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each call starts a new animator that scales the view from its current scale to 1.2 over 600
     * ms and reverses forever, giving a 1200 ms pulse from 1.0 scale. Nothing here cancels it.
     */
    fun premiumContinueButtonAnimation(imageView: View) {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        val scaleAnimator: android.animation.ObjectAnimator =
            android.animation.ObjectAnimator.ofPropertyValuesHolder(imageView, scaleX, scaleY)
        scaleAnimator.duration = 600
        scaleAnimator.repeatCount = android.animation.ObjectAnimator.INFINITE
        scaleAnimator.repeatMode = android.animation.ObjectAnimator.REVERSE
        scaleAnimator.start()
    }

}
