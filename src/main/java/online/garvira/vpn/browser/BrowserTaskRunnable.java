package online.garvira.vpn.browser;

/**
 * Runnable that calls a browser helper chosen by {@code kind}.
 */
public final class BrowserTaskRunnable implements Runnable {

    /**
     * 1 runs runCallback, any other value runTask.
     */
    public final int kind;

    public BrowserTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: BrowserScreenKt.runTask(); break;
            case 1: BrowserScreenKt.runCallback(); break;
            default: BrowserScreenKt.runTask(); break;
        }
    }
}
