/*
 * Holds a flag, computed at class load, that is true on API 27 or newer, plus a mutable
 * initialized flag and a Method slot.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionState {

	public static final boolean IS_API_27_OR_NEWER = Build.VERSION.SDK_INT >= 27;

	public static boolean sInitialized = false;

	public static Method sReflectedMethod;

}
