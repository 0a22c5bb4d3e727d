package app.passport.editor

/**
 * What the passport editor's state is called where it is saved and compared: the backdrop, the
 * cloth and both layers' transforms, which is what ClothRequest holds.
 */
typealias PassportEditState = ClothRequest
