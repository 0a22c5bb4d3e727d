package app.restyle2

/**
 * The name ViewModelFactory #24 builds the restyle screen's view model under: the same class as
 * RestyleViewModel (same constructor; ViewModelInitializer resolves RestyleViewModel::class), so
 * Koin registers RestyleViewModel.
 */
typealias ContextScreenViewModel = RestyleViewModel
