/*
 * Shows a compass whose image turns against the device heading, computed from smoothed
 * accelerometer and magnetometer readings, and writes heading, cardinal label, raw angle, field
 * strength and tilt to text views. Each sensor event starts a main-thread coroutine that updates
 * the filtered vectors, derives the orientation and animates the image from the last shown heading
 * to the new one. Views are written only while the fragment is visible. onStart queues
 * CompassStandardTask(this, 0) to run once resumed, onStop unregisters this listener, and initOnce
 * wires observers, image size, the SensorManager and the click navigation. findAddress
 * reverse-geocodes a coordinate on the IO dispatcher and posts city and country to the UI.
 */
package com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.child

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cydevex.digital.direction.directionfinder.R
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.BaseFragment
import com.cydevex.digital.direction.directionfinder.ui.fragments.home.compassFragments.parent.FragmentCompassChips
import com.google.android.gms.location.FusedLocationProviderClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CompassMath
import unnamed.AdFlagsBuilder
import unnamed.AppUtils
import unnamed.CardinalMapper
import unnamed.CompassDataUtils
import unnamed.CompassFragmentActions
import unnamed.CompassStandardTask
import unnamed.MainCompassBinding
import unnamed.ObserverWrapper
import unnamed.LoggingExceptionHandler

class FragmentCompassStandard : BaseFragment<MainCompassBinding>(R.layout.fragment_compass_standard),
    SensorEventListener {
    /**
     * Set in initOnce from the activity's system service; while it is null, the unregister call in
     * onStop does nothing.
     */
    @JvmField var sensorManager: SensorManager?= null
   /**
    * Heading in whole degrees, kept in 0..359 by the conversion in updateSensorValues.
    */
   private  var azimuth: Int = 0
    /**
     * Heading the image was last animated to; it is the start angle of the next animation and the
     * value shown in the text views.
     */
    private  var previousAzimuth = 0
  @JvmField var fusedLocationClient: FusedLocationProviderClient? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0

     /**
      * Requires the parent fragment to be a FragmentCompassChips, because the cast throws
      * otherwise.
      */
     override fun onBackPressed() {
         (parentFragment as FragmentCompassChips).onBackPressed()


         Log.d("backkkkkkkk", "backPressedCalled")
    }

    override fun onHomePressed() {

    }

    override fun setupViews() {
    }

    @JvmField val compassData = AdFlagsBuilder()

    /**
     * These filtered vectors persist across events and start at zero, so the filter ramps up from
     * zero over the first readings.
     */
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)
    private val orientationAngles = FloatArray(3)

    private val exceptionHandler = LoggingExceptionHandler(this)

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //Not in Use
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up item takes the same path as a hardware back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the default compass drawable when the saved selection matches no known
        // compass.
        if(CompassDataUtils.findCompass(pendingActions.preferences.selectedCompass)!=null){
            binding.compassImage.setImageResource(CompassDataUtils.findCompass(pendingActions.preferences.selectedCompass)!!.imageId)

        }else{
            binding.compassImage.setImageResource(R.drawable.ic_compass_1)

        }
        Log.d("lifeCycleee","onResumeStandard")
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Each sensor event starts its own coroutine, run at once on the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate){
            updateSensorValues(event)
        }
    }

    private suspend fun updateSensorValues(event: SensorEvent) {
        // Low-pass filter: each reading adds only 3 percent, so a stored 0 and a reading of 10
        // give 0.3.
        val alpha = 0.97f  // This is a filter constant; adjust it based on your needs

        // Only the array for the event's sensor changes, and the other keeps its last value, yet
        // the matrix below is rebuilt on every event from both.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0]
            accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1]
            accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2]
        }

        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues[0] = alpha * magnetometerValues[0] + (1 - alpha) * event.values[0]
            magnetometerValues[1] = alpha * magnetometerValues[1] + (1 - alpha) * event.values[1]
            magnetometerValues[2] = alpha * magnetometerValues[2] + (1 - alpha) * event.values[2]
        }

        val rotationMatrix = FloatArray(9)
        val I = FloatArray(9)
        // getRotationMatrix returns false when the gravity vector is too small, such as the zero
        // vector before accelerometer samples arrive, and then nothing on screen changes.
        val success = SensorManager.getRotationMatrix(rotationMatrix, I, accelerometerValues, magnetometerValues)

        if (success) {
            // orientationAngles holds azimuth, pitch and roll in radians, with azimuth from -π to
            // π, so the next line maps -90° to (-90+360)%360 = 270.
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // Converting azimuth to degrees
            azimuth = ((Math.toDegrees(orientationAngles[0].toDouble()).toInt() + 360) % 360)


            // The image rotates by the negative heading around its centre, from the old angle by
            // the amount CompassMath.turn gives for the old and new headings.
            val rotationAnimation = RotateAnimation(
                -previousAzimuth.toFloat(),
                -(previousAzimuth + CompassMath.turn(previousAzimuth, azimuth)).toFloat(),
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            // Updated only after the animation is built, since the animation needs the old value
            // as its start.
            previousAzimuth = azimuth
            rotationAnimation.duration = 500 // Adjust speed as needed
            rotationAnimation.repeatCount = 0
            // fillAfter holds the image at the end angle after the 500 ms run, which matches where
            // the next animation starts.
            rotationAnimation.fillAfter = true


            // The coroutine already runs on Main.immediate, so this block runs without a thread
            // switch.
            withContext(Dispatchers.Main.immediate){
                // An event can arrive while the fragment is not visible, so the binding is touched
                // only while it is.
                if (isVisible){
                    binding.compassImage.startAnimation(rotationAnimation)
                    binding.bubbleView.setTilt(
                        Math.toDegrees(orientationAngles[1].toDouble()).toFloat(),
                        Math.toDegrees(orientationAngles[2].toDouble()).toFloat())

                }

            }
            /** UI Values **/
            val cardinal = CardinalMapper.fromIndex(previousAzimuth)
            // Unlike the 0..359 heading, this is the signed raw azimuth, so a 270° heading shows
            // as -90.
            val angle = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            val magnetic =
                Math.round(CompassMath.magnitude(magnetometerValues) * 10.0) / 10.0
            // x is roll and y is pitch, each in degrees rounded to one decimal.
            val x = Math.round(Math.toDegrees(orientationAngles[2].toDouble()) * 10.0) / 10.0
            val y = Math.round(Math.toDegrees(orientationAngles[1].toDouble()) * 10.0) / 10.0

            withContext(Dispatchers.Main.immediate){
                if (isVisible) {
                    // previousAzimuth equals the new azimuth here, because it was assigned before
                    // the animation started.
                    binding.degreesText.text = "$previousAzimuth°$cardinal"
                    binding.trueHeadingText.text = "$previousAzimuth°$cardinal"
                    binding.angleText.text = "$angle"
                    binding.magneticText.text = "${magnetic}μT"
                    binding.xAxisText.text = "x ${x}°"
                    binding.yAxisText.text = "y ${y}°"

                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        launchWhenResumed { CompassStandardTask(this,0).invoke() }
        Log.d("lifeCycleee","onStartStandard")
    }



    override fun onStop() {
        super.onStop()
        // Stops sensor callbacks while the fragment is stopped.
        sensorManager?.unregisterListener(this)
        Log.d("lifeCycleee","onStopeStandard")
    }

    @SuppressLint("SetTextI18n")
     override fun initOnce() {
        // A true state value moves straight to the direction-state screen.
        getMainActivity().stateLiveData.observe(viewLifecycleOwner){
            if (it == true){
                findNavController().navigate(R.id.action_compassStandard_to_directionState)
            }
        }
        // The weather result shows the temperature on the weather button while online.
        getMainActivity().stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(4, CompassFragmentActions(this, 3)))
        // A second task, with argument 1, runs on each creation of the view, separately from the
        // one onStart queues.
        launchWhenResumed { CompassStandardTask(this,1).invoke() }

        binding.compassImage.requestLayout()
        // Width and height are both 70 percent of the screen width, so the compass is square, and
        // a 1080-pixel screen gives 756.
        binding.compassImage.layoutParams.width = (AppUtils.getScreenWidth(activity) * 0.7).toInt()
        binding.compassImage.layoutParams.height = (AppUtils.getScreenWidth(activity) * 0.7).toInt()

        activity?.let {
            // Assigned only when the fragment is attached to an activity.
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        binding.selectCompassButton.setOnClickListener {
            findNavController().navigate(R.id.action_compassFragmentStandard_to_selectedCompassFragment)
        }

        binding.bubbleView.setOnClickListener {
            // The level drawable id is passed with the nav controller to
            // CompassDataUtils.arrowChange, which picks the destination.
            val id = R.drawable.ic_compass_level
            id.let { type ->
                CompassDataUtils.arrowChange(
                    findNavController(),
                    type
                )
            }
        }

        binding.weatherButton.setOnClickListener {
            // Same path as the bubble view, but with the weather drawable id.
            val id = R.drawable.ic_compass_weather
            id.let { type ->
                CompassDataUtils.arrowChange(
                    findNavController(),
                    type
                )
            }
        }
    }

    /**
     * The Geocoder lookup blocks, so it runs on the IO dispatcher and takes at most one result.
     * Any exception, including the one from the null assertion or a geocoder error, is caught, and
     * the text stays unchanged.
     */
    fun findAddress(lat: Double, lng: Double) {
        var addresses: List<Address> = emptyList()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                addresses = Geocoder(requireActivity(), Locale.getDefault()).getFromLocation(lat, lng, 1)!!

                if (addresses.isNotEmpty()) {
                    val address = addresses[0]
                    val cityName = address.locality
                    // Despite the variable name, this holds the country name.
                    val stateName = address.countryName
                    Log.d("LocationFused", "$cityName,$stateName")
                    val myLocation = addresses[0].getAddressLine(0)
                    if (myLocation != null) {
                        getMainActivity().runOnUiThread {
                        }
                    }
                    getMainActivity().runOnUiThread {
                        // View updates must happen on the main thread, so the text is posted back
                        // from the IO coroutine.
                        binding.countryNameText.text = "$cityName,$stateName "
                    }
                }
            } catch (ex: Exception) {
                // geocoder failures are ignored
            }
        }
    }


}
