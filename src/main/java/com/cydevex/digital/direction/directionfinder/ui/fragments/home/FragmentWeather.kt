/*
 * Shows the current weather and a forecast list taken from the main activity's weatherData
 * LiveData, with a banner ad at the top. On first view creation it loads the banner and opens a
 * no-internet dialog when the device is offline. onViewReady observes the weather data; each
 * non-null value stops the shimmer, fills the text views and rebuilds the forecast list with a
 * fresh adapter. The banner's pause, resume and destroy calls follow the fragment's lifecycle
 * callbacks.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home

import adapters.ForecastAdapter
import ads.AdBannerManager
import androidx.appcompat.widget.n
import androidx.datastore.preferences.protobuf.a1
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels.ModelRecDays.ModelRecDays
import com.cydevex.digital.direction.directionfinder.ui.fragments.base.BaseFragment
import databinding.FragmentWeatherBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import util.ResultHolder

class FragmentWeather : BaseFragment<FragmentWeatherBinding>(R.layout.fragment_weather) {

    /**
     * A reused buffer: it is cleared on every weather emission, and the adapter receives a copy of
     * it.
     */
    private val forecastDays = ArrayList<ModelRecDays>()
    private val resultHolder = ResultHolder<Any>()
    /**
     * Lazy, so the manager is created on its first use, which may be any of the lifecycle
     * overrides below.
     */
    private val admobBannerAds by lazy { AdBannerManager() }

    override fun onPause() {
        super.onPause()
        admobBannerAds.pause()
    }

    override fun onResume() {
        super.onResume()
        admobBannerAds.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed along with the view that holds its placeholder.
        admobBannerAds.destroy()
    }


    override fun onViewCreatedOneTime() {
        // Passes the purchase and connectivity flags into the banner load; the trailing callback
        // is empty.
        admobBannerAds.loadBanner(
            activity,
            binding.adsBannerPlaceHolder,
            getString(R.string.admob_banner_collapse_id),
            a1.D, diComponent.sharedRepository.isAppPurchased(),
            diComponent.internetManager.isInternetConnected()
        ) {
        }

        // The banner load is attempted first, then the offline dialog is opened on top of this
        // screen.
        if (!diComponent.internetManager.isInternetConnected()) {
            mainActivity.navController.navigate(R.id.noInternetDialogFragment)
        }

    }


    override fun navigateUp() {
        popBackStackTo(R.id.fragmentWeather)
    }

    override fun onBackPressed() {
        popBackStackTo(R.id.fragmentWeather)
    }

    override fun onViewReady() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; null
        // values leave the shimmer running.
        mainActivity.weatherData.observe(viewLifecycleOwner) {
            if (it != null) {

                binding.shimmerViewContainer.apply {
                    stopShimmer()
                    hideShimmer()
                }

                // toInt truncates toward zero, e.g. 23.8 gives "23°" and -0.5 gives "0°".
                val tempC = "${it.current.temp_c.toInt()}°"
                val windKph = "${it.current.wind_kph}kp/h"
                val humidity = "${it.current.humidity}%"
                binding.temperatureTextView.text = "${it.current.temp_c.toInt()}"
                // cityTextView shows the location's local time; the city name goes to
                // locationTitle.
                binding.cityTextView.text = it.location.localtime
                binding.locationTitle.text = it.location.name

                binding.tempTextView.text = tempC
                binding.windTextView.text = windKph
                binding.humidityTextView.text = humidity

                // A new adapter is created for each emission, so no list state carries over
                // between updates.
                val adapter = ForecastAdapter()
                binding.rvForcast.adapter = adapter
                forecastDays.clear()
                val forecastDay = it.forecast.forecastday

                for (day in forecastDay) {


                    val x = day.day.maxtemp_c
                    val y = day.day.condition.icon


                    // Extract the day
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = inputFormat.parse(day.date)
                    val outputFormat = SimpleDateFormat("EEEE", Locale.getDefault()) // Day format
                    val dayOfWeek = outputFormat.format(date)

                    forecastDays.add(ModelRecDays(x, y, dayOfWeek))


                }
                // Submitting a copy keeps the next clear() of forecastDays from changing the list
                // the adapter holds.
                adapter.submitList(ArrayList(forecastDays))

            }
        }
        n.w("weather_screen")
    }


}
