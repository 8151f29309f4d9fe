package com.cydevex.digital.direction.directionfinder.helper.dataModels.WeatherModels

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather server's forecast call; the query is "latitude,longitude". */
interface WeatherService {
    @GET("forecast.json?days=7")
    fun getData(@Query("q") query: String): Call<WeatherApi>
}
