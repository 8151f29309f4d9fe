/*
 * Supplies randomness from the calling thread's own generator, so threads never share one Random.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandom
{
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
