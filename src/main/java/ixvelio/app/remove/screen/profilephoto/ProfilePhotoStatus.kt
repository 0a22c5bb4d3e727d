package ixvelio.app.remove.screen.profilephoto

/**
 * What the screen does with a finished save (SaveGalleryUiModel.type): nothing, show the saved
 * image dialog, or share the file; ProfilePhotoActionHandler switches on the ordinal.
 */
enum class ProfilePhotoStatus { NONE, SAVE, SHARE }
