/*
 * Describes a fold or hinge by its bounds, a type and a state, and checks the bounds when it is
 * built. Construction rejects bounds whose width and height are both zero. It also rejects bounds
 * that touch neither the left edge nor the top edge. `isSeparating` reports whether the feature
 * splits the window. `equals` and `hashCode` use the same three fields, so equal features hash
 * alike.
 */
package unnamed

class HardwareFoldingFeature(
    @JvmField val bounds: Bounds,
    @JvmField val type: PlayLogger,
    @JvmField val state: PlayLogger
) {

    init {
        // Only a rectangle with both sides zero is rejected. A line such as (0,500,1080,500), 1080
        // wide and 0 high, passes.
        if (bounds.right - bounds.left == 0 && bounds.bottom - bounds.top == 0) {
            GenericHelper.throwIllegalArgumentMessage("Bounds must be non zero")
            throw NullPointerException()
        }
        // The check passes if either left or top is 0. For example, left 0 and top 500 is
        // accepted, while left 10 and top 20 is rejected.
        if (bounds.left != 0 && bounds.top != 0) {
            GenericHelper.throwIllegalArgumentMessage("Bounding rectangle must start at the top or left window edge for folding features")
            throw NullPointerException()
        }
    }

    fun isSeparating(): Boolean {
        // Returns true for a hinge of any state, or for a fold that is half opened; any other type
        // or state returns false.
        if (PlayLogger.hingePosture != this.type && (PlayLogger.foldPosture != this.type || PlayLogger.halfOpenedPosture != this.state)) {
            return false
        } else {
            return true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherClass = other?.javaClass
        // Comparing exact classes means a subclass instance never equals this one.
        if (HardwareFoldingFeature::class.java == otherClass) {
            if (other == null) {
                ExceptionThrower.throwNullPointer("null cannot be cast to non-null type androidx.window.layout.HardwareFoldingFeature")
                return false
            }
            val feature = other as HardwareFoldingFeature
            if (this.bounds == feature.bounds) {
                if (this.type != feature.type) {
                    return false
                }
                return this.state == feature.state
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the same fields as `equals` with the usual multiplier of 31.
        return (this.bounds.hashCode() * 31 + this.type.hashCode()) * 31 + this.state.hashCode()
    }

    override fun toString(): String {
        return HardwareFoldingFeature::class.java.simpleName + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }"
    }
}
