package popup

/** What the network error popup (app.popup.ErrorDialog) reports: no connection, or an API failure. */
enum class NetworkErrorType {
    INTERNET,
    API
}
