package online.garvira.vpn.presentation.profile;

import app.animation.y_2;

import android.content.Context;

import b2.q1_2;

import java.util.List;

import k6.c_2;

import online.garvira.vpn.data.local.AutoConnectManager;

import q0.g2_2;
import q0.v0_2;

// Captures the profile screen state and builds its list content.
public final class ProfileScreenLambda implements c_2 {
    public final v0_2 navState;
    public final k6.a_2 onBack;
    public final a7.c_2 scrollState;
    public final AutoConnectManager autoConnectManager;
    public final k6.a_2 onConnect;
    public final k6.a_2 onDisconnect;
    public final k6.a_2 onLogout;
    public final k6.a_2 onRefresh;
    public final k6.a_2 onEdit;
    public final k6.a_2 onDelete;
    public final k6.a_2 onShare;
    public final v0_2 sheetState;
    public final boolean isLoggedIn;
    public final v0_2 snackbarState;
    public final g2_2 listState;
    public final ProfileViewModel viewModel;
    public final Context context;
    public final List items;
    public final v0_2 dialogState;
    public final q1_2 resources;
    public final v0_2 scope;

    /**
     * Twenty-one captured values are passed through positionally. listState is taken as v0_2 but
     * stored in a g2_2 field, so the caller must supply an object that is both.
     */
    public ProfileScreenLambda(v0_2 navState, k6.a_2 onBack, a7.c_2 scrollState, AutoConnectManager autoConnectManager, k6.a_2 onConnect, k6.a_2 onDisconnect, k6.a_2 onLogout, k6.a_2 onRefresh, k6.a_2 onEdit, k6.a_2 onDelete, k6.a_2 onShare, v0_2 sheetState, boolean isLoggedIn, v0_2 snackbarState, v0_2 listState, ProfileViewModel viewModel, Context context, List items, v0_2 dialogState, q1_2 resources, v0_2 scope) {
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
        // Forwards every captured value in constructor order plus the list scope cast to y_2;
        // reordering any of them silently mixes up callbacks that share a type.
        return ProfileScreenKt.populateTabContent(this.navState, this.onBack, this.scrollState, this.autoConnectManager, this.onConnect, this.onDisconnect, this.onLogout, this.onRefresh, this.onEdit, this.onDelete, this.onShare, this.sheetState, this.isLoggedIn, this.snackbarState, this.listState, this.viewModel, this.context, this.items, this.dialogState, this.resources, this.scope, (y_2) listScope);
    }
}
