/*
 * Thread whose run invokes the stored Function0 once, on the new thread after start.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InvokingThread extends Thread {
    public final Function0 action;

    public InvokingThread(Function0 supplier2) {
        this.action = supplier2;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
