/*
 * Names the two modes of the auth screen, login and registration, with a Kotlin entries list built
 * once from values().
 */
package online.garvira.vpn.presentation.auth;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AuthMode {
    LOGIN,
    REGISTER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
