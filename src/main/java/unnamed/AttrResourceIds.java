/*
 * Holds five public int arrays of resource identifiers as static constants. Within each array the
 * values are in ascending numeric order.
 */
package unnamed;

public abstract class AttrResourceIds {
	public static final int[] ATTRS_MAIN = {16842960, 2130903485, 2130903544, 2130903555, 2130903802, 2130904163,
			2130904164, 2130904165, 2130904166, 2130904167, 2130904202};
	public static final int[] ATTRS_CHIP = {16842755, 16843245, 2130903114, 2130904113};
	public static final int[] ATTRS_SHADOW = {16844014, 2130903044, 2130904037, 2130904617};
	public static final int[] ATTRS_BADGE = {2130904320};
	public static final int[] ATTRS_TOOLBAR = {16842753, 16842960, 2130904208};
}
