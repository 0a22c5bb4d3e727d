package app.enhance2

/** One face of the enhance screen's face row: its id, its enhanced crop and whether it is free to pick. */
data class FaceItem(val id: Int, val image: String?, val isFree: Boolean)

/** What the face row reports to: the enhance screen. */
interface FacesListener
