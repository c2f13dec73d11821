package online.garvira.vpn.presentation.profile;

import androidx.compose.foundation.lazy.LazyListScope;

import android.content.Context;

import androidx.compose.ui.platform.ClipboardManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.garvira.vpn.data.local.AutoConnectManager;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Captures the profile screen state and builds its list content.
public final class ProfileScreenLambda implements Function1<LazyListScope, Unit> {
    public final MutableState showMenu;
    public final Function0 onNavigateToReferral;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final AutoConnectManager autoConnectManager;
    public final Function0 onNavigateToSecurity;
    public final Function0 onNavigateToSplitTunnel;
    public final Function0 onNavigateToPasswordGen;
    public final Function0 onNavigateToIpCheck;
    public final Function0 onNavigateToSpeedTest;
    public final Function0 onToggleTheme;
    public final Function0 onChangeLanguage;
    public final MutableState autoConnectOn;
    public final boolean isDarkTheme;
    public final MutableState showLogoutDialog;
    public final State state;
    public final ProfileViewModel viewModel;
    public final Context context;
    public final List tabs;
    public final MutableState selectedKey;
    public final ClipboardManager clipboard;
    public final MutableState copiedProxyId;

    /**
     * Twenty-one captured values are passed through positionally, in populateTabContent's order:
     * the menu's state, the referral, security, split tunnel, password generator, IP check, speed
     * test, theme and language callbacks with the coroutine scope, the auto-connect manager and
     * state, isDarkTheme, the logout dialog's state, the UI state, the view model, the context,
     * the tab titles, the selected key, the clipboard and the copied proxy's id.
     */
    public ProfileScreenLambda(MutableState showMenu, Function0 onNavigateToReferral, kotlinx.coroutines.CoroutineScope coroutineScope, AutoConnectManager autoConnectManager, Function0 onNavigateToSecurity, Function0 onNavigateToSplitTunnel, Function0 onNavigateToPasswordGen, Function0 onNavigateToIpCheck, Function0 onNavigateToSpeedTest, Function0 onToggleTheme, Function0 onChangeLanguage, MutableState autoConnectOn, boolean isDarkTheme, MutableState showLogoutDialog, State state, ProfileViewModel viewModel, Context context, List tabs, MutableState selectedKey, ClipboardManager clipboard, MutableState copiedProxyId) {
        this.showMenu = showMenu;
        this.onNavigateToReferral = onNavigateToReferral;
        this.coroutineScope = coroutineScope;
        this.autoConnectManager = autoConnectManager;
        this.onNavigateToSecurity = onNavigateToSecurity;
        this.onNavigateToSplitTunnel = onNavigateToSplitTunnel;
        this.onNavigateToPasswordGen = onNavigateToPasswordGen;
        this.onNavigateToIpCheck = onNavigateToIpCheck;
        this.onNavigateToSpeedTest = onNavigateToSpeedTest;
        this.onToggleTheme = onToggleTheme;
        this.onChangeLanguage = onChangeLanguage;
        this.autoConnectOn = autoConnectOn;
        this.isDarkTheme = isDarkTheme;
        this.showLogoutDialog = showLogoutDialog;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.tabs = tabs;
        this.selectedKey = selectedKey;
        this.clipboard = clipboard;
        this.copiedProxyId = copiedProxyId;
    }

    @Override
    public final Unit invoke(LazyListScope listScope) {
        // Forwards every captured value in constructor order plus the list scope cast to LazyListScope;
        // reordering any of them silently mixes up callbacks that share a type.
        ProfileScreenKt.populateTabContent(this.showMenu, this.onNavigateToReferral, this.coroutineScope, this.autoConnectManager, this.onNavigateToSecurity, this.onNavigateToSplitTunnel, this.onNavigateToPasswordGen, this.onNavigateToIpCheck, this.onNavigateToSpeedTest, this.onToggleTheme, this.onChangeLanguage, this.autoConnectOn, this.isDarkTheme, this.showLogoutDialog, this.state, this.viewModel, this.context, this.tabs, this.selectedKey, this.clipboard, this.copiedProxyId, listScope);
        return Unit.INSTANCE;
    }
}
