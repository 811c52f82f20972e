package de.melledor.spo.hunting.connectivity.models.shared.enums;

/**
 * used to represent the connection state
 */
public enum CPConnectionState
{
    Connected,
    Disconnected,
    ConnectingError
}
