/*
 * Callback sharing one MutableState. Kind 0 passes a WebView to setWebViewRef, and any other kind
 * passes a String to setUrlText, each together with the captured state.
 */
package online.garvira.vpn.browser;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class WebViewCallback implements Function1 {

	/** Selects which lambda body invoke() runs. */
	public final int kind;

	public final MutableState state;

	public WebViewCallback(MutableState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.kind) {
			case 0:
				return BrowserScreenKt.setWebViewRef(this.state, (WebView) arg);
			default:
				return BrowserScreenKt.setUrlText(this.state, (String) arg);
		}
	}
}
