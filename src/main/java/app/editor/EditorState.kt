package app.editor

/**
 * What a face selection on the enhance screen applies to: every face (app.enhance2.ImageResultLambda)
 * or one face (app.enhance2.AlbumState).
 */
interface EditorState
