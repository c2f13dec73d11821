package online.garvira.vpn.browser;

/**
 * Forwards two strings to {@code PrivacyWebViewClient.ignoreIfCurrent}.
 */
public final class PrivacyUrlLambda implements k6.e_2 {

    /**
     * Both arguments must be Strings or null; other types throw ClassCastException.
     */
    @Override
    public Object invoke(Object url, Object tabUrl) {
        return PrivacyWebViewClient.ignoreIfCurrent((String) url, (String) tabUrl);
    }
}
