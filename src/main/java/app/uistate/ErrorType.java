package app.uistate;

/**
 * What kind of failure an ErrorState reports: the API answered with an error, the network is
 * unreachable, or the server is down.
 */
public enum ErrorType {
    API,
    NETWORK,
    SERVER_OUTAGE
}
