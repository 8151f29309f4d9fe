/*
 * A shared one-element array that holds a zero-size metering rectangle with weight zero.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

public abstract class DefaultMeteringRegions {
   public static final MeteringRectangle[] DEFAULT_REGIONS = new MeteringRectangle[]{new MeteringRectangle(0, 0, 0, 0, 0)};
}
