/*
 * Adapts ignoreIfCurrent to a two-argument Kotlin function.
 */
package online.garvira.vpn.browser;

import kotlin.jvm.functions.Function2;

/**
 * Forwards two strings to {@code PrivacyWebViewClient.ignoreIfCurrent}.
 */
public final class PrivacyUrlLambda implements Function2 {

    @Override
    public Object invoke(Object url, Object tabUrl) {
        // Non-String arguments fail these casts with ClassCastException; a null passes through.
        return PrivacyWebViewClient.ignoreIfCurrent((String) url, (String) tabUrl);
    }
}
