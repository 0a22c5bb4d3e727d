package ixvelio.app.remove.screen.home.service.model

/** One use-case section of the home: its id, shown title, use cases and badge ("" for none). */
data class HomeServiceItem(
    val id: String,
    val title: String,
    val items: List<HomeServiceUseCaseItem>,
    val badge: String,
)
