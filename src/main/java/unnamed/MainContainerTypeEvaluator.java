/*
 * Animation evaluator that passes the fraction and the start and end values unchanged to
 * MaterialMainContainerBackHelper.a and returns whatever it produces.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class MainContainerTypeEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        return MaterialMainContainerBackHelper.a(f, obj, obj2);
    }
}
