package app.premium

/**
 * The paywall's progress as PremiumPlanActivity shows it: PurchaseResultCollector dispatches on the
 * ordinal (0 loading, 1 dismiss, 2 processing text, 3 purchase-failed dialog, 4 API error dialog),
 * so the order of the entries matters.
 */
enum class LoadingState {
    ShowLoading,
    HideLoading,
    PurchaseProcessing,
    PurchaseFailed,
    APIError,
}
