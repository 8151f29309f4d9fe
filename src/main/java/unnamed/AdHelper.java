package unnamed;

/**
 * Pager helper of the compass tabs screen; the screen holds a slot for it that nothing fills.
 */
public final class AdHelper {
}
