package online.garvira.vpn.browser;

import java.util.concurrent.Executor;

/**
 * Executor that hands each runnable to a browser helper chosen by {@code kind}.
 */
public final class RunnableExecutor implements Executor {
    /**
     * 1 uses runAction, any other value run.
     */
    public final int kind;

    public RunnableExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Which thread runs the command is up to the chosen helper, not this class.
        switch (kind) {
            case 0: BrowserScreenKt.run(command); break;
            case 1: BrowserScreenKt.runAction(command); break;
            default: BrowserScreenKt.run(command); break;
        }
    }
}
