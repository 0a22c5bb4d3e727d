package ixvelio.app.remove.screen.picker

/**
 * The answers of UpdatePermissionSheet, in the order of their "selected_option" index
 * (PermissionOptionClickListener): pick more photos, or change the permission in settings.
 */
enum class PermissionAction { SELECT_MORE_PHOTO, UPDATE_PERMISSION }
