package unnamed;

public final class InvokingThread extends Thread {
    public final Supplier2 action;

    public InvokingThread(Supplier2 supplier2) {
        this.action = supplier2;
    }

    @Override
    public final void run() {
        // Runs the action once; anything it throws ends this thread.
        this.action.invoke();
    }
}
