package online.garvira.vpn.presentation.auth;

import d6.a_2;

import m7.d_2;

/**
 * Two modes of the auth screen.
 */
public enum AuthMode {
    LOGIN,
    REGISTER;

    /**
     * Built once from values(), so getEntries returns the same shared object on every call.
     */
    private static final a_2 entries = d_2.m(values());

    public static a_2 getEntries() {
        return entries;
    }
}
