package app.api

/**
 * The enhance upload's phases that the network event listener reports to the enhance view model:
 * the call starting shows "Enhancing", the response body starting shows "Finishing".
 */
enum class EnhanceStep {
    CALL_START,
    RESPONSE_BODY_START,
}
