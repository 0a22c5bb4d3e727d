/*
 * One static x0.b_2 value, built at class load, wraps EditorUiState.markContent.
 */
package app.home.popup;

public abstract class PopupMarks {
    public static final x0.b_2 defaultMark = new x0.b_2((int) -1413615751, EditorUiState.markContent, false);
}
