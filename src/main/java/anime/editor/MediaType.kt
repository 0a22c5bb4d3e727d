package anime.editor

/** The result tab shown by the anime and restoration editors: the still image or its video. */
enum class MediaType {
    IMAGE,
    VIDEO,
}
