package app.lazyview

/** How long a snack message stays before it hides itself. */
enum class PopupQueueState(val millis: Long) {
    SHORT(1500L),
    MEDIUM(3000L),
    LONG(5000L)
}
