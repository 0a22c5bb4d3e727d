/*
 * Packs many unrelated one-argument callbacks into one class: kind picks the behaviour, and the
 * four generic slots are cast to whatever that kind needs. Kinds 0 and 2 handle animation frames
 * through applyFrame. Kind 1 drives every entry of a looping group from a frame time. The
 * remaining kinds place row/column children, open a text input session, push a navigation entry,
 * look up a declaration, fill a filtered picker list, capture a preview item and load a thumbnail.
 * A slot of the wrong type for the chosen kind fails with a ClassCastException when invoke runs.
 */
package app.motion

import android.net.Uri
import android.os.Bundle
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import composition.ComposableBlock
import descriptors.ClassDeclaration
import handlers.EditCommandHandler
import input.EditorValue
import input.ImeOptionsSet
import input.InputCommand
import input.InputService
import input.InputSession
import input.ViewInput
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.MeasureContext
import layout.PlacementContext
import lazylist.ListInterval
import lazylist.ListScope
import lazylist.ListScopeImpl
import navigation.BackStackItem
import navigation.NavTarget
import navigation.NavigationHost
import picker.PickerIndexLambda
import picker.PickerKeyLambda
import picker.PickerRowLambda
import picker.PickerSingletons
import resolve.DeclarationLookup
import rowcolumn.RowColumnChild
import rowcolumn.RowColumnPlacer
import rowcolumn.RowColumnResult
import runtime.ValueCell
import runtime.ValueSource
import scroll.FlingOwner
import scroll.ScrollConsumer
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.home.view.DelegatingCallback
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateItemView
import ixvelio.app.remove.melvovan.screen.home.view.NoOpCallback
import ixvelio.app.remove.melvovan.screen.home.view.TemplateLoadCallback
import textfield.InputSessionCleanup
import textfield.TextFieldState
import viewstate.ControlsRestorer

class DispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reorders the arguments into the slots kind 5 reads: host first, target second, args third
     * and the flag last.
     */
    constructor(
        navigated: Ref.BooleanRef,
        host: NavigationHost,
        target: NavTarget,
        args: Bundle?,
    ) : this(host, target, args, navigated, 5)

    /**
     * Builds kind 9, which falls to the else branch; NoOpCallback.DEFAULT fills the third slot,
     * which that branch passes on as the one-argument callback.
     */
    constructor(
        itemView: HomeTemplateItemView,
        primaryCallback: TemplateLoadCallback,
        secondaryCallback: TemplateLoadCallback,
    ) : this(itemView, primaryCallback, NoOpCallback.DEFAULT, secondaryCallback, 9)

    /**
     * Kind 0 clamps an AnimatedValue, and every other kind treats the frame as a scroll fling.
     */
    fun applyFrame(scope: MotionScope) {
        when (kind) {
            0 -> {
                // Keeps the animated value inside its bounds and stops the animation once it had to clamp.
                val animatedValue = first as AnimatedValue
                updateState(scope, animatedValue.state)
                val valueState = scope.valueState
                val clamped = animatedValue.clamp(valueState.value)
                // When clamping changed the value, both the holder's state and the end state
                // receive it before the callback runs. The frame loop is then cancelled and the
                // shared flag set, so AnimateCoroutine reports end reason 1.
                if (clamped != valueState.value) {
                    animatedValue.state.valueState.value = clamped
                    (second as MotionState).valueState.value = clamped
                    (third as ((AnimatedValue) -> Unit)?)?.invoke(animatedValue)
                    scope.cancel()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    (third as ((AnimatedValue) -> Unit)?)?.invoke(animatedValue)
                }
            }

            else -> {
                // The previous value lives in the first slot, and the latest velocity is written
                // to the third for the caller.
                val value = (scope.valueState.value as Number).toFloat()
                val previous = first as Ref.FloatRef
                val delta = value - previous.element
                val consumed = (second as ScrollConsumer).consume(delta)
                previous.element = (scope.valueState.value as Number).toFloat()
                (third as Ref.FloatRef).element =
                    (scope.converter.convertFromVector(scope.velocityVector) as Number).toFloat()
                // Unconsumed scroll above half a unit ends the fling: delta 10 with 9.4 consumed
                // leaves 0.6 and cancels, while 9.6 consumed continues.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancel()
                }
                // Only requires the fling owner to be present.
                fourth as FlingOwner
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                applyFrame(p1 as MotionScope)
                Unit
            }

            1 -> {
                // An override source in the first slot replaces the frame time as play time, but
                // the group's start time still comes from the real frame time.
                val frameTimeNanos = (p1 as Number).toLong()
                val override = (first as ValueCell).value as ValueSource?
                val playTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val group = second as LoopingGroup
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val entries = group.list
                // The clock restarts on the first frame (start time Long.MIN_VALUE) or when the
                // context's duration scale changed, and every entry is flagged to restart.
                if (group.startTimeNanos == Long.MIN_VALUE ||
                    scaleRef.element != durationScaleOf(scope.coroutineContext)
                ) {
                    group.startTimeNanos = frameTimeNanos
                    val count = entries.size
                    if (count > 0) {
                        val content = entries.content
                        for (index in 0 until count) {
                            (content[index] as LoopingEntry).restart = true
                        }
                    }
                    scaleRef.element = durationScaleOf(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // A zero scale skips animating: each entry jumps to its target value and stays
                // flagged to restart.
                if (scale == 0f) {
                    val count = entries.size
                    if (count > 0) {
                        val content = entries.content
                        for (index in 0 until count) {
                            val entry = content[index] as LoopingEntry
                            entry.valueState.value = entry.animation.targetValue
                            entry.restart = true
                        }
                    }
                } else {
                    // Scaled play time: a frame at 3,000,000 ns after a start at 1,000,000 with
                    // scale 2 gives 1,000,000 ns.
                    val playTime = ((playTimeNanos - group.startTimeNanos) / scale).toLong()
                    val count = entries.size
                    var allFinished = true
                    if (count > 0) {
                        val content = entries.content
                        for (index in 0 until count) {
                            val entry = content[index] as LoopingEntry
                            // Finished entries are skipped but still counted; the parent's active
                            // flag is cleared for each entry still running.
                            if (!entry.finished) {
                                entry.parent.activeState.value = false
                                if (entry.restart) {
                                    entry.restart = false
                                    // A restarted entry measures from this play time, so its
                                    // elapsed time is zero on the frame it restarts.
                                    entry.startOffsetNanos = playTime
                                }
                                val elapsed = playTime - entry.startOffsetNanos
                                entry.valueState.value = entry.animation.valueAt(elapsed)
                                entry.finished = entry.animation.isFinishedAt(elapsed)
                            }
                            if (!entry.finished) {
                                allFinished = false
                            }
                        }
                    }
                    // Another refresh is requested only while some entry still runs; an empty
                    // group counts as all finished.
                    group.refreshNeeded.value = !allFinished
                }
                Unit
            }

            2 -> {
                applyFrame(p1 as MotionScope)
                Unit
            }

            3 -> {
                val placement = p1 as PlacementContext?
                val children = (first as RowColumnResult).children
                val placer = second as RowColumnPlacer
                val positions = third as IntArray?
                val measure = fourth as MeasureContext?
                val count = children.size
                // Positions and measure are forced non-null only when a child exists, and
                // positions needs an entry for each child index.
                if (count > 0) {
                    val content = children.content
                    for (index in 0 until count) {
                        placer.placeChild(
                            placement,
                            content[index] as RowColumnChild,
                            positions!![index],
                            measure!!.layoutDirection,
                        )
                    }
                }
                Unit
            }

            4 -> {
                val inputService = first as InputService?
                if (inputService != null) {
                    val fieldState = second as TextFieldState
                    // A session starts only when the service exists and the field has focus; in
                    // every case a cleanup object is returned.
                    if (fieldState.hasFocus()) {
                        val value = third as EditorValue?
                        val options = fourth as ImeOptionsSet?
                        val sessionRef = Ref.ObjectRef<InputSession>()
                        // The handler reads the session through sessionRef, which is filled only
                        // after the session is created below.
                        val handler = EditCommandHandler(
                            fieldState.editProcessor,
                            fieldState.onValueChange,
                            sessionRef,
                            12,
                        )
                        val platformInput = inputService.platform
                        // The platform must be a ViewInput; state, options and callbacks are set
                        // before StartInput is sent.
                        val viewInput = platformInput as ViewInput
                        viewInput.active = true
                        viewInput.state = value
                        viewInput.options = options
                        viewInput.onEditCommand = handler
                        viewInput.onImeAction = fieldState.onImeAction
                        viewInput.send(InputCommand.StartInput)
                        val session = InputSession(inputService, platformInput)
                        // The service, the handler's reference and the field state all get the
                        // same session.
                        inputService.currentSession.set(session)
                        sessionRef.element = session
                        fieldState.inputSession = session
                    }
                }
                InputSessionCleanup()
            }

            5 -> {
                val entry = p1 as BackStackItem
                (fourth as Ref.BooleanRef).element = true
                (first as NavigationHost).addToBackStack(second as NavTarget, third as Bundle?, entry, emptyList())
                Unit
            }

            6 -> {
                val declaration = first as ClassDeclaration?
                if (declaration != null) {
                    DeclarationLookup.lookup(declaration)
                }
                // The lookup result is discarded; kind 6 always returns null.
                null
            }

            7 -> {
                val listScope = p1 as ListScope
                val items = first as List<*>
                val query = second as ValueCell
                val matches = ArrayList<Any?>()
                for (item in items) {
                    // Matching is a case-insensitive substring test, so query "ar" keeps "Bar" and
                    // "ARC"; the query cell must hold a String.
                    if ((item as String).contains(query.value as String, true)) {
                        matches.add(item)
                    }
                }
                val onSelect = third as Function1<*, *>?
                val selected = fourth as String?
                val keys = PickerKeyLambda.DEFAULT
                val count = matches.size
                val keyOf = PickerIndexLambda(keys, matches, 0)
                val row = PickerRowLambda(matches, query, onSelect, selected, 0)
                val content = ComposableBlock(-632812321, row, true)
                (listScope as ListScopeImpl).intervals.add(count, ListInterval(null, keyOf, content))
                ListScope.addItem(listScope, PickerSingletons.extraItem)
                Unit
            }

            8 -> {
                val view = p1 as View
                (first as Ref.ObjectRef<Any?>).element = view
                val itemRef = second as Ref.ObjectRef<Any?>
                val preview = third as EditorPreviewView
                // Resolves the item for the view's id and records each control set's visibility
                // before refreshOverlays. Those flags go, with the preview, the view and the slot
                // itself, into a ControlsRestorer stored in the fourth slot.
                itemRef.element = preview.findItemById(view.id)
                val primaryVisible = EditorPreviewView.primaryControls(preview).visibility == View.VISIBLE
                val secondaryVisible = EditorPreviewView.secondaryControls(preview).visibility == View.VISIBLE
                preview.refreshOverlays()
                val restoreRef = fourth as Ref.ObjectRef<Any?>
                restoreRef.element = ControlsRestorer(primaryVisible, preview, view, secondaryVisible, restoreRef)
                Unit
            }

            else -> {
                val uri = p1 as Uri?
                val thumbnail = (first as HomeTemplateItemView).binding.viewThumbnail
                val callback = third as Function1<*, *>?
                val primaryCallback = second as Function2<*, *, *>?
                val secondaryCallback = fourth as Function2<*, *, *>?
                val imageLoader = Coil.imageLoader(thumbnail.context)
                // The request loads the possibly null uri into the thumbnail view, with a listener
                // built from the three callbacks; enqueue does not wait for the load.
                val request = ImageRequest.Builder(thumbnail.context)
                    .data(uri)
                    .target(thumbnail)
                    .listener(DelegatingCallback(callback, primaryCallback, secondaryCallback, 0))
                    .build()
                imageLoader.enqueue(request)
                Unit
            }
        }
    }
}
