/*
 * Four Tor states with ordinals from STOPPED at 0 to ERROR at 3. getEntries returns a list built
 * once from values() when the class loads.
 */
package online.garvira.vpn.browser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TorState {
    
        STOPPED,
        STARTING,
        CONNECTED,
        ERROR;

    public static EnumEntries<TorState> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<TorState> $ENTRIES;
    static {
            $ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }
