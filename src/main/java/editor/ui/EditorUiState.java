/*
 * Marker interface with no members, implemented by the adjust, filter and graphic state wrappers.
 */
package editor.ui;

public interface EditorUiState {}
