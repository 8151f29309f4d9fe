/*
 * Lookup table from CameraInternal.State ordinals to case numbers 1 through 5, used for switching
 * on camera states; a state without an entry keeps the default 0.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;

public abstract class CameraStateSwitchMap {
   public static final int[] $SwitchMap$androidx$camera$core$impl$CameraInternal$State;

   static {
      // The array is sized from values() at class load, so an enum with extra constants still gets
      // a slot for each one.
      int[] states = new int[CameraInternal.State.values().length];
      // Each constant may be missing at runtime, so every entry is guarded.
      try {
         states[CameraInternal.State.CLOSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         states[CameraInternal.State.OPENING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         states[CameraInternal.State.OPEN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         states[CameraInternal.State.CLOSING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         states[CameraInternal.State.PENDING_OPEN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$androidx$camera$core$impl$CameraInternal$State = states;
   }
}
