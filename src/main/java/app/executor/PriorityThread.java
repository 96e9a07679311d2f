package app.executor;

public final class PriorityThread extends Thread {


    /**
     * Set inside run so the priority applies to the new thread, not its creator.
     */
    @Override public final void run() {
        // Background priority, one step more favourable.
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
