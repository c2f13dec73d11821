package online.garvira.vpn.presentation.home;

/**
 * Represents the three possible states of the VPN connection.
 */
public enum VpnState {
    /**
     * This is the state before connecting and again after the connection ends.
     */
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
