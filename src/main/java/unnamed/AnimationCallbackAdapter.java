/*
 * Bridges the platform Animatable2 animation callback to an Animatable2Compat callback. Each start
 * and end event is passed unchanged, drawable included, to the delegate given at construction.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {

	public final Animatable2Compat.AnimationCallback delegate;

	public AnimationCallbackAdapter(Animatable2Compat.AnimationCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onAnimationEnd(Drawable drawable) {
		delegate.onAnimationEnd(drawable);
	}

	@Override
	public final void onAnimationStart(Drawable drawable) {
		delegate.onAnimationStart(drawable);
	}
}
