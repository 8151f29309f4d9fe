/*
 * Data classes for a nested forecast: Current and Day each carry a Condition, and Forecast holds a
 * list of Forecastday, each a date with its Day. @Keep stops code shrinkers from removing or
 * renaming these classes.
 */
package com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels

import androidx.annotation.Keep

// The parts of a weatherapi.com forecast answer that the app reads.

@Keep
data class Current(
    val temp_c: Double,
    val wind_kph: Double,
    val humidity: Int,
    val condition: Condition
)

@Keep
data class Condition(
    val text: String,
    val icon: String
)

@Keep
data class Location(
    val name: String,
    val localtime: String
)

@Keep
data class Forecast(
    val forecastday: List<Forecastday>
)

@Keep
data class Forecastday(
    val date: String,
    val day: Day
)

@Keep
data class Day(
    val maxtemp_c: Double,
    val avgtemp_c: Double,
    val condition: Condition
)
