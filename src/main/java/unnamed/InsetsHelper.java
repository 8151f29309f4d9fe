/*
 * Static pass-throughs to Android's window-insets APIs: they build an animation bounds pair, build
 * a WindowInsetsAnimation from a type mask, interpolator and duration in milliseconds, and set
 * insets on a WindowInsets.Builder for a type mask. noOp does nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {
   public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
   }

   public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static void noOp() {
   }

   public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }
}
