/*
 * Lets one Function1 class serve two callers. It holds four untyped captured values and, when
 * invoked with one argument, casts them by kind and passes them with that argument to either
 * createWebView or addAppItems, returning that helper's result.
 */
package online.garvira.vpn.browser;

import android.content.Context;

import java.util.ArrayList;

import online.garvira.vpn.data.local.AppLockManager;
import online.garvira.vpn.presentation.settings.SplitTunnelScreenKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;

/**
 * Forwards one argument, together with four captured values, to a screen helper;
 * {@code kind} selects which.
 */
public final class ScreenContextLambda implements Function1 {

    /**
     * Fixed at construction, it decides both the helper and how first to fourth are cast, so a
     * mismatched kind throws ClassCastException on invoke, not when built.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScreenContextLambda(Object first, Object second,
                               Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The argument's type follows kind: a Context for 0, an LazyListScope otherwise.
     */
    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                return BrowserScreenKt.createWebView(
                        (BrowserUiState) first,
                        (BrowserViewModel) second,
                        (Function1) third,
                        (BrowserTab) fourth,
                        (Context) value);
            }
            // Every kind other than 0 goes here, where first must be an ArrayList, second a
            // MutableState, third a CoroutineScope and fourth an AppLockManager.
            default: {
                return SplitTunnelScreenKt.addAppItems(
                        (ArrayList) first, (MutableState) second,
                        (kotlinx.coroutines.CoroutineScope) third, (AppLockManager) fourth, (LazyListScope) value);
            }
        }
    }
}
