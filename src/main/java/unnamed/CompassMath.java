package unnamed;

/** Compass arithmetic shared by the compass tabs, the qibla screens and the level meter. */
public final class CompassMath {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /** The signed turn in degrees, -180..179, that leads from one bearing to another the short way. */
    public static int turn(int from, int to) {
        return ((to - from) % 360 + 540) % 360 - 180;
    }

    /** The strength of a field from its three components. */
    public static double magnitude(float[] v) {
        return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }

    /** The eight-point direction of a bearing in degrees, 0..360. */
    public static String directionLabel(double bearing) {
        return DIRECTIONS[(int) ((bearing + 22.5) / 45.0) % 8];
    }
}
