/*
 * Applies a replacement string to a text field's selection and reports whether it did.
 */
package app.ui.passport2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Replaces the current selection.
 */
class SelectionReplacer(
        val isReadOnly: Boolean,
        val allowEdit: Boolean,
        val textFieldState: TextFieldState,
        val textValue: TextFieldValue
) : (AnnotatedString) -> Boolean {
    override fun invoke(newValue: AnnotatedString): Boolean {
        // Returns false and changes nothing when the field is read-only or editing is off.
        if (isReadOnly || !allowEdit) return false
        val undo = textFieldState.undo

        // With an active editor the text is committed through it.
        val editor = textFieldState.editor
        // With an active editor, the prepared value goes to both the editor and undo.
        if (editor != null) {
            val preparedValue = textFieldState.transformer.a(
                    listOf(i2.m_2(), i2.a_2(newValue, 1))
            )
            editor.a(null, preparedValue)
            undo(preparedValue)
            return true
        }

        val text = textValue.text
        val aRegion = textValue.selection
        // Using min and max lets reversed selections work: "hello world" with selection (6,11) and
        // "there" gives "hello there", with the caret at 5 + 6 = 11.
        val newText = text.replaceRange(aRegion.min, aRegion.max, newValue)
        val cursor = newValue.length + aRegion.min
        undo(TextFieldValue(text = newText, selection = TextRange(cursor, cursor)))
        return true
    }
}
