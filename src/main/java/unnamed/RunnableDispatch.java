/*
 * Runnable that reads a state value from the stored revision through Connection.stateOf and passes
 * it to the target. It calls applyPrimary when kind is 0 and applySecondary for any other kind.
 */
package unnamed;

public final class RunnableDispatch implements Runnable {
    public final Revision pathRevision;
    public final int kind;
    public final Target target;

    public RunnableDispatch(Target targetdimension, Connection connection, Revision pathRevision, int i) {
        this.kind = i;
        this.target = targetdimension;
        this.pathRevision = pathRevision;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                int value = Connection.stateOf(this.pathRevision);
                this.target.applyPrimary(value);
                return;
            default:
                int result = Connection.stateOf(this.pathRevision);
                this.target.applySecondary(result);
                return;
        }
    }
}
