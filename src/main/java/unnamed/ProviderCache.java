/*
 * One process-wide static HashMap, created empty with initial capacity zero.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProviderCache {
    public static final HashMap cache = new HashMap(0);
}
