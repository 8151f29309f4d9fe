package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Forwards the platform start and end callbacks unchanged to delegate, with the same drawable.
 */
public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {

	public final AnimationListener delegate;

	public AnimationCallbackAdapter(AnimationListener delegate) {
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
