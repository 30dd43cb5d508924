package app.ui;

/**
 * Posted to the UI thread by UpgradeCallback when the purchase step starts; it has no view to stop
 * refreshing, so it does nothing.
 */
public final class UiRunnable implements Runnable {
    public final int kind;

    public UiRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
