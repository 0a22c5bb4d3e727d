package app.uistate;

/**
 * What kind of failure an ErrorState reports: the API answered with an error, the network is
 * unreachable, or the server is down.
 */
public enum ErrorType {
    // BaseToolActivity.showErrorDialog reads the ordinal: 0 no connection, 1 unknown error, 2
    // server outage.
    NETWORK,
    API,
    SERVER_OUTAGE
}
