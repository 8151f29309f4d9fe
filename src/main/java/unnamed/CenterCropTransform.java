/*
 * Scales a bitmap so it covers the requested size and crops the overflow evenly from both sides.
 * All instances compare equal and write the same fixed bytes into the disk cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransform extends BitmapTransform {
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(DigestWritable.UTF8);

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CenterCropTransform;
  }

  @Override
  public int hashCode() {
    return -599754482;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transform(BitmapCache bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
    Paint paint = BitmapTransformHelper.DEFAULT_PAINT;
    // A bitmap already at the target size is returned as is, and no bitmap is obtained from the
    // pool.
    if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
      return toTransform;
    }
    Matrix matrix = new Matrix();
    int scaledWidth = toTransform.getWidth() * outHeight;
    int scaledHeight = toTransform.getHeight() * outWidth;
    float dx = 0.0F;
    float scale;
    float dy;
    // Compares aspect ratios by cross-multiplying. A 200x100 source into 100x100 gives 20000 >
    // 10000, so scale is 100/100 = 1.0 and dx = (100 - 200 * 1.0) * 0.5 = -50, which shifts the
    // image left to crop both sides.
    if (scaledWidth > scaledHeight) {
      scale = (float) outHeight / toTransform.getHeight();
      dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
      dy = 0.0F;
    } else {
      scale = (float) outWidth / toTransform.getWidth();
      dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
    }
    matrix.setScale(scale, scale);
    matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
    // A null source config falls back to ARGB_8888.
    Bitmap result = bitmapPool.obtain(
        outWidth, outHeight,
        toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
    result.setHasAlpha(toTransform.hasAlpha());
    BitmapTransformHelper.applyMatrix(toTransform, result, matrix);
    return result;
  }
}
