package app.premium

// Koin builds the premium screen's view model from the Application under this name; it is this
// package's PremiumViewModel (BitmapUtils, SubscriptionRepository, Application, ApiCallChannel).
typealias ApplicationViewModel = PremiumViewModel
