/*
 * Builds a lookup table indexed by CaptureType ordinal that gives IMAGE_CAPTURE 1, VIDEO_CAPTURE
 * 2, STREAM_SHARING 3, PREVIEW 4 and IMAGE_ANALYSIS 5, for use as switch case numbers; any other
 * ordinal keeps the default 0.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

// Maps capture type ordinals to switch case indices.
public abstract class CaptureTypeSwitchMap {
  public static final int[] captureTypeIndices;

  static {
    int[] indices = new int[UseCaseConfigFactory.CaptureType.values().length];
    // Each assignment has its own try, so a constant missing from the enum at run time throws
    // NoSuchFieldError, is caught, and leaves only its own slot at 0.
    try {
      indices[UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indices[UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      indices[UseCaseConfigFactory.CaptureType.STREAM_SHARING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      indices[UseCaseConfigFactory.CaptureType.PREVIEW.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      indices[UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    captureTypeIndices = indices;
  }
}
