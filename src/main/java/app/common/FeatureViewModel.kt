package app.common

// Koin's passport-area definition names the view model of app.common by this name; it is
// SubscriptionViewModel, the one the passport photo steps of this package work on.
typealias FeatureViewModel = SubscriptionViewModel
