/*
 * Defers one of several image helper calls on a fixed bitmap and ImageView until run. That way the
 * work can be handed to anything that accepts a Runnable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageRunnable implements Runnable {
    public final int action;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BitmapImageRunnable(Bitmap bitmap, ImageView imageView, int i) {
        this.action = i;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        int i = this.action;
        ImageView imageView = this.imageView;
        Bitmap bitmap = this.bitmap;
        // The action code picks the helper: 0, 1 and 2 each have their own call, and every other
        // value falls to e. An unknown code therefore still does something and never throws.
        switch(i) {
            case 0:
                com.mbridge.msdk.config.dynamic.utils.image.b.f(bitmap, imageView);
                return;
            case 1:
                com.mbridge.msdk.config.dynamic.utils.image.b.j(bitmap, imageView);
                return;
            case 2:
                com.mbridge.msdk.config.dynamic.utils.image.b.h(bitmap, imageView);
                return;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.e(bitmap, imageView);
                return;
        }
    }
}
