/*
 * Wraps a Callback3 as a Runnable, and run calls its execute method. The kind given at
 * construction picks the branch, but every branch makes the same call.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final Callback3 target;
    public final int kind;

    public CallbackRunnable(Callback3 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Callback3 target = this.target;
        // Kinds 1 and 2 do nothing when the target is null. Kinds 0, 3 and any other value call
        // execute directly, so a null target there throws NullPointerException.
        switch (kind) {
            case 0:
                target.execute();
                return;
            case 1:
                if (target != null) {
                    target.execute();
                    return;
                }
                return;
            case 2:
                if (target != null) {
                    target.execute();
                    return;
                }
                return;
            case 3:
                target.execute();
                return;
            default:
                target.execute();
                return;
        }
    }
}
