/*
 * Picks the Cardinal whose degree is closest to a bearing, using the absolute value of
 * CompassMath.turn as the distance.
 */
package unnamed;

import com.cydevex.digital.direction.directionfinder.ui.fragments.home.mapFragments.utils.Cardinal;

/** Companion of Cardinal: the direction nearest to a bearing in degrees. */
public final class CardinalMapper {
    public static Cardinal fromIndex(int degrees) {
        Cardinal nearest = Cardinal.N;
        int best = 360;
        for (Cardinal cardinal : Cardinal.values()) {
            int diff = Math.abs(CompassMath.turn(cardinal.getDegree(), degrees));
            // Only a strictly smaller distance replaces the current pick, so on a tie the constant
            // that comes first in values() is kept.
            if (diff < best) {
                best = diff;
                nearest = cardinal;
            }
        }
        return nearest;
    }
}
