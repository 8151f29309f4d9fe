/*
 * Callback that writes location details captured at construction into the MapFragment's text views
 * and then reveals the details panel. Coordinates, cardinal index, height and accuracy are fixed
 * when the object is built, while the address is read from the fragment when invoke runs. The
 * invoke argument is cast to Throwable but otherwise unused, and nothing happens if the fragment
 * is not added.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.MapFragment;

public final class LocationUpdateAction implements ValueTransform {
    public final int $accuracy;
    public final int $cardinalIndex;
    public final double $latitude;
    public final double $longitude;
    public final MapFragment $mapFragment;
    public final double $mapHeight;

    public LocationUpdateAction(MapFragment mapFragment, double latitude, int cardinalIndex, double longitude, double mapHeight, int accuracy) {
        this.$mapFragment = mapFragment;
        this.$latitude = latitude;
        this.$cardinalIndex = cardinalIndex;
        this.$longitude = longitude;
        this.$mapHeight = mapHeight;
        this.$accuracy = accuracy;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // Every binding access below sits behind this check, so a detached fragment's views are
        // never touched.
        if (this.$mapFragment.isAdded()) {
            Log.d("LocationFused", "findAddress 6");
            MapFragmentBinding binding = this.$mapFragment.binding;
            // Latitude and longitude both get the same suffix from CardinalMapper.fromIndex. For
            // example, latitude 12.5 with index i shows "12.5, " followed by fromIndex(i).
            binding.latitudeText.setText(this.$latitude + ", " + CardinalMapper.fromIndex(this.$cardinalIndex));

            MapFragmentBinding binding2 = this.$mapFragment.binding;
            binding2.longitudeText.setText(this.$longitude + ", " + CardinalMapper.fromIndex(this.$cardinalIndex));

            MapFragmentBinding binding3 = this.$mapFragment.binding;
            binding3.heightText.setText(String.valueOf(this.$mapHeight));

            MapFragmentBinding binding4 = this.$mapFragment.binding;
            binding4.accuracyText.setText(String.valueOf(this.$accuracy));

            MapFragmentBinding binding5 = this.$mapFragment.binding;
            String str = this.$mapFragment.address;
            // An unset address throws the Kotlin uninitialized-property error for copyAddress, so
            // the panel stays hidden; the throw null after it is never reached.
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("copyAddress");
                throw null;
            }
            binding5.addressText.setText(str);

            MapFragmentBinding binding6 = this.$mapFragment.binding;
            // The view is shown only after every field has been filled.
            binding6.locationDetailsView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
