/*
 * After a list selection, runs off the event thread: it waits about 300 ms, ignoring any
 * interrupt, then marks the owning dialog confirmed and hides it.
 */
package unnamed;

final class CloseTask implements Runnable {
    private DelayedCloseListener listener;

    CloseTask(DelayedCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
        }
        this.listener.owner.confirmed = true;
        this.listener.owner.setVisible(false);
    }
}
