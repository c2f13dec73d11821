package online.garvira.vpn.presentation.profile;

import androidx.compose.foundation.lazy.LazyListScope;

import android.content.Context;

import androidx.compose.ui.platform.ClipboardManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

import online.garvira.vpn.data.local.AutoConnectManager;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Captures the profile screen state and builds its list content.
public final class ProfileScreenLambda implements Function1 {
    public final MutableState navState;
    public final Function0 onBack;
    public final kotlinx.coroutines.CoroutineScope scrollState;
    public final AutoConnectManager autoConnectManager;
    public final Function0 onConnect;
    public final Function0 onDisconnect;
    public final Function0 onLogout;
    public final Function0 onRefresh;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final MutableState sheetState;
    public final boolean isLoggedIn;
    public final MutableState snackbarState;
    public final State listState;
    public final ProfileViewModel viewModel;
    public final Context context;
    public final List items;
    public final MutableState dialogState;
    public final ClipboardManager resources;
    public final MutableState scope;

    /**
     * Twenty-one captured values are passed through positionally. listState is taken as MutableState but
     * stored in a State field, so the caller must supply an object that is both.
     */
    public ProfileScreenLambda(MutableState navState, Function0 onBack, kotlinx.coroutines.CoroutineScope scrollState, AutoConnectManager autoConnectManager, Function0 onConnect, Function0 onDisconnect, Function0 onLogout, Function0 onRefresh, Function0 onEdit, Function0 onDelete, Function0 onShare, MutableState sheetState, boolean isLoggedIn, MutableState snackbarState, MutableState listState, ProfileViewModel viewModel, Context context, List items, MutableState dialogState, ClipboardManager resources, MutableState scope) {
        this.navState = navState;
        this.onBack = onBack;
        this.scrollState = scrollState;
        this.autoConnectManager = autoConnectManager;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.onLogout = onLogout;
        this.onRefresh = onRefresh;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.sheetState = sheetState;
        this.isLoggedIn = isLoggedIn;
        this.snackbarState = snackbarState;
        this.listState = listState;
        this.viewModel = viewModel;
        this.context = context;
        this.items = items;
        this.dialogState = dialogState;
        this.resources = resources;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object listScope) {
        // Forwards every captured value in constructor order plus the list scope cast to LazyListScope;
        // reordering any of them silently mixes up callbacks that share a type.
        return ProfileScreenKt.populateTabContent(this.navState, this.onBack, this.scrollState, this.autoConnectManager, this.onConnect, this.onDisconnect, this.onLogout, this.onRefresh, this.onEdit, this.onDelete, this.onShare, this.sheetState, this.isLoggedIn, this.snackbarState, this.listState, this.viewModel, this.context, this.items, this.dialogState, this.resources, this.scope, (LazyListScope) listScope);
    }
}
