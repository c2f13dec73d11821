/*
 * Lets one class stand in for many no-argument callbacks over a shared BrowserViewModel. The
 * constructor fixes kind, and each invoke switches on it to call one BrowserScreen helper with the
 * view model and return that helper's result. Both fields are final, so one instance always
 * performs the same action.
 */
package online.garvira.vpn.browser;

import kotlin.jvm.functions.Function0;

/**
 * Calls a BrowserScreen helper on the captured view model; {@code kind} selects which.
 */
public final class BrowserViewModelGetterLambda implements Function0 {

    /**
     * Passed unchanged to every helper; a null here is handed on, not checked.
     */
    public final BrowserViewModel viewModel;
    /**
     * Values 0 to 20 each map to one action below; any other value, negatives included, runs
     * goHome.
     */
    public final int kind;

    public BrowserViewModelGetterLambda(BrowserViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Menu and non-menu variants are separate kinds, for example 4 newTabFromMenu beside 3
        // newTab, and 5 toggleTabsFromMenu beside 12 toggleTabs, so callers must pick the kind
        // that matches where the action starts.
        switch (kind) {
            // Kinds 0 and 11 both reach dismissBridge, so the twenty-one listed kinds call twenty
            // distinct helpers.
            case 0:
                return BrowserScreenKt.dismissBridge(viewModel);
            case 1:
                return BrowserScreenKt.connectDefaultBridge(viewModel);
            case 2:
                return BrowserScreenKt.connectBridges(viewModel);
            case 3:
                return BrowserScreenKt.newTab(viewModel);
            case 4:
                return BrowserScreenKt.newTabFromMenu(viewModel);
            case 5:
                return BrowserScreenKt.toggleTabsFromMenu(viewModel);
            case 6:
                return BrowserScreenKt.toggleBookmarksFromMenu(viewModel);
            case 7:
                return BrowserScreenKt.toggleHistoryFromMenu(viewModel);
            case 8:
                return BrowserScreenKt.addBookmarkFromMenu(viewModel);
            case 9:
                return BrowserScreenKt.newTorIdentityFromMenu(viewModel);
            case 10:
                return BrowserScreenKt.connectDirect(viewModel);
            case 11:
                return BrowserScreenKt.dismissBridge(viewModel);
            case 12:
                return BrowserScreenKt.toggleTabs(viewModel);
            case 13:
                return BrowserScreenKt.toggleBookmarks(viewModel);
            case 14:
                return BrowserScreenKt.toggleHistory(viewModel);
            case 15:
                return BrowserScreenKt.toggleTorMode(viewModel);
            case 16:
                return BrowserScreenKt.toggleMenu(viewModel);
            case 17:
                return BrowserScreenKt.toggleAdBlock(viewModel);
            case 18:
                return BrowserScreenKt.toggleJs(viewModel);
            case 19:
                return BrowserScreenKt.clearHistory(viewModel);
            case 20:
                return BrowserScreenKt.dismissMenu(viewModel);
            // Unknown kinds fall through to the home page rather than failing.
            default:
                return BrowserScreenKt.goHome(viewModel);
        }
    }
}
