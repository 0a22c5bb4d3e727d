/*
 * Holds six captured values and exposes three callbacks, each of which reads the values back by
 * casting, so a caller must fill the fields with the types the chosen method expects. The
 * selection callback maps and range-checks two offsets, updates the selection handles through
 * holder, then pushes a new TextFieldValue into TextFieldState.undo. drawCard renders a template
 * tile: a remote thumbnail or a keyword-picked local picture, a loading spinner driven by holder,
 * an optional flag and badge, and two text lines. drawListItem stacks a header, a button and a
 * scroll-aware section.
 */
package app.ui.passport2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import screen.LocalScreenController
import screen.ScreenState
import screen.ScrollAction
import sections.ScreenHeader
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import theme.BadgeColor

/**
 * Values captured for one of three callbacks, chosen by [kind]: 0 changes the text
 * selection, 1 draws a passport template card, 2 draws a list item.
 */
class PassportCardLambda {
    /**
     * Tells which of the three callbacks the values were captured for; the first constructor sets
     * it to 0 and the second takes it as given.
     */
    val kind: Int
    val target: Any?
    val enabled: Boolean
    val value: Any?
    val holder: Any?
    val options: Any?

    constructor(
        offsetMapping: i2.t_2,
        enabled: Boolean,
        value: TextFieldValue,
        selectionManager: h0.u0_2,
        state: TextFieldState
    ) {
        kind = 0
        target = offsetMapping
        this.enabled = enabled
        this.value = value
        holder = selectionManager
        options = state
    }

    /**
     * Used for kinds 1 and 2: value must be a function, and the other fields must match the casts
     * in drawCard or drawListItem, or those casts throw ClassCastException.
     */
    constructor(target: Any?, value: Function1<*, *>, holder: Any?, enabled: Boolean, options: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.holder = holder
        this.enabled = enabled
        this.options = options
    }

    /**
     * Returns true only when a new in-range selection was pushed, and false when disabled,
     * unchanged or out of range; old and new are the requested start and end, and state true means
     * they are already in the value's own offsets.
     */
    fun onChangeSelection(old: Int, new: Int, state: Boolean): Boolean {
        var start = old
        var end = new
        // When state is false, both offsets go through target's a before any check, so every
        // comparison below uses the mapped values.
        if (!state) start = (target as i2.t_2).a(start)
        if (!state) end = (target as i2.t_2).a(end)

        if (!enabled) return false

        val textValue = value as TextFieldValue
        // Skips the work when the requested range equals the current selection exactly; a reversed
        // range such as (4,1) against a selection of (1,4) does not match and goes on.
        if (start == textValue.selection.start && end == textValue.selection.end) return false

        val manager = holder as h0.u0_2
        // Both ends must lie in 0..length inclusive: for "hello" (length 5), (1,4) passes and
        // (1,7) falls through to the reset below. The pushed value keeps the text and uses
        // TextRange(start, end) unordered, so a reversed selection stays reversed.
        if (minOf(start, end) >= 0 && maxOf(start, end) <= textValue.annotatedString.length) {
            // Only a non-collapsed range with mapped offsets calls h(true); a collapsed range, or
            // any range with state true, instead calls p(false) and sets HandleMode.None.
            if (!state && start != end) {
                manager.h(true)
            } else {
                manager.p(false)
                manager.n(HandleMode.None)
            }
            (options as TextFieldState).undo(TextFieldValue(textValue.annotatedString, TextRange(start, end), null))
            return true
        }
        // An out-of-range request clears the handles the same way but leaves the text value
        // untouched.
        manager.p(false)
        manager.n(HandleMode.None)
        return false
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun y.v_2.drawCard() {
        // target is the template, value the click callback, holder the loading flag and options
        // the selected flag.
        val template = target as PassportTemplate
        val onTemplateClick = value as (PassportTemplate) -> Unit
        val isLoading = holder as MutableState<Boolean>
        val isSelected = options as MutableState<Boolean>

        Column {
            Box(
                modifier = androidx.compose.foundation.layout.a_2.f(Modifier.fillMaxWidth()),
                contentAlignment = Alignment.Center
            ) {
                // A non-blank thumbnail goes in a clickable card, which gets 12dp padding and 4dp
                // elevation while isSelected is true and neither otherwise.
                if (!template.thumbnail.isNullOrBlank()) {
                    Card(
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                            .padding(if (isSelected.value) 12.dp else 0.dp)
                            .clickable { onTemplateClick(template) },
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = h1.s_2.d),
                        elevation = CardDefaults.cardElevation(defaultElevation = if (isSelected.value) 4.dp else 0.dp)
                    ) {
                        e3.b_2.b(
                            template.thumbnail, "", Modifier.fillMaxSize(), null, null,
                            { isLoading.value = true }, { isLoading.value = false }, { isLoading.value = false }, null
                        )
                    }
                } else {
                    // Local picture picked by the kind of document.
                    val placeholder = if (template.documentType.contains("student"))
                        // The checks run in order and the first match wins; student, resume,
                        // recruitment, license and profile are matched case-sensitively, so
                        // "Student Visa" skips the student picture and reaches im_passport through
                        // "visa".
                        R.drawable.im_student
                    else if (template.documentType.contains("resume") ||
                        template.documentType.contains("recruitment"))
                        R.drawable.im_resume
                    else if (template.documentType.contains("license"))
                        R.drawable.im_lisence
                    else if (template.documentType.contains("profile") ||
                        template.documentType.contains("id card", true) ||
                        template.documentType.contains("residence", true))
                        // Because "id card" is tested before "card", "National ID Card" gets
                        // im_profile while "Health Card" gets im_passport.
                        R.drawable.im_profile
                    else if (template.documentType.contains("visa", true) ||
                        template.documentType.contains("passport", true) ||
                        template.documentType.contains("card", true) ||
                        template.documentType.contains("work permit", true) ||
                        template.documentType.contains("dni", true) ||
                        template.documentType.contains("certificate", true) ||
                        template.documentType.contains("nationality", true) ||
                        template.documentType.contains("citizenship", true))
                        R.drawable.im_passport
                    else
                        R.drawable.pm_sample_img_place_holder
                    // Here the local picture is passed together with pm_sample_img_place_holder as
                    // a painter; both branches pass three lambdas that set isLoading to true,
                    // false and false.
                    e3.b_2.b(
                        placeholder, "", Modifier.fillMaxSize(), null,
                        painterResource(R.drawable.pm_sample_img_place_holder),
                        { isLoading.value = true }, { isLoading.value = false }, { isLoading.value = false }, null
                    )
                }

                // The spinner sits centred over the picture whenever isLoading is true.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(20.dp),
                        color = h1.s_2.c,
                        strokeWidth = 2.dp
                    )
                }

                // enabled decides only whether the round flag chip at the top end is drawn.
                if (enabled) {
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .padding(8.dp)
                            .background(h1.s_2.d, CircleShape)
                            .border(1.dp, h1.s_2.b.copy(alpha = 0.04f), CircleShape)
                            .align(Alignment.TopEnd)
                    ) {
                        Text(
                            text = template.nationFlag,
                            modifier = Modifier.align(Alignment.Center).padding(bottom = 2.dp),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // A badge appears only when the template's badge is non-null, and it is shown
                // uppercased at the bottom start.
                template.badge?.let {
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .align(Alignment.BottomStart)
                            .background(BadgeColor, e0.h_2.b(6.dp, 6.dp))
                    ) {
                        Text(
                            text = it.uppercase(),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = h1.s_2.d,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))

            // The document type and the size text are each cut to one line with an ellipsis.
            Text(
                text = template.documentType,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = h1.s_2.b,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )

            Text(
                text = template.sizeText,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = h1.s_2.b.copy(alpha = 0.4f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(Modifier.height(16.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun androidx.compose.foundation.lazy.a_2.drawListItem() {
        // Here target is the screen state, value the action callback, holder the button click and
        // options the list state that is handed to ScrollAction.
        val screenState = target as ScreenState
        val onAction = value as (Any?) -> Unit
        val onButtonClick = holder as () -> Unit
        val listState = options as z.h0_2

        Column(modifier = androidx.compose.foundation.lazy.a_2.a(this)) {
            ScreenHeader(screenState, onAction, y.v_2.a(Modifier))
            Spacer(Modifier.height(16.dp))
            com.facebook.appevents.j_2.d(Modifier.padding(horizontal = 16.dp), onButtonClick)
            Spacer(Modifier.height(16.dp))
            // The scope is remembered for this composition, so the one given to ScrollAction is
            // cancelled when the item leaves composition.
            val scope = rememberCoroutineScope()
            val controller = LocalScreenController.current
            // enabled is passed both to this call and into ScrollAction, so the two read the same
            // flag.
            dh.m_2.f(enabled, ScrollAction(scope, enabled, listState, controller), screenState, null)
        }
    }
}
