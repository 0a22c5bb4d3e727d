package app.popup

/** A choice as FieldSelectorFunction reads it: its value and the label shown for it. */
data class ServiceItem(val value: String, val label: String)
