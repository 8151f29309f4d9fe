/*
 * Groups current conditions, forecast and location into one weather response, kept from shrinking
 * by @Keep.
 */
package com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels

import androidx.annotation.Keep

@Keep
data class WeatherApi(
    val current: Current,
    val forecast: Forecast,
    val location: Location
)
