/*
 * Exposes one static int constant, DEFAULT_VALUE, which is set to zero during class
 * initialization.
 */
package unnamed;

public abstract class BaseConstants extends ConstantsBase {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

}
