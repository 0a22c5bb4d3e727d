/*
 * Builders for the layer list's three row models. Each builder creates its model once, and each
 * setter writes one attribute on it and returns the builder, so calls chain. An add overload then
 * passes the finished model to an EpoxyController. The setters can be called in any order, but
 * they all change the same model object, so one builder makes one row: reusing it would change a
 * row already added.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/*
 * The builder calls of the layer list's rows (EditorMainMenuEpoxyController), as Epoxy's processor
 * generates them for BackgroundItemViewModel_, ImageItemViewModel_ and EditorMainMenuItemTextModel_
 * (the app's build runs no annotation processing): each sets its attribute on the decompiled model,
 * and add() adds the model.
 */

class BackgroundItemViewModel_ {
    val model = BackgroundItemViewModel()

    /**
     * Epoxy hashes the CharSequence into the model's numeric id, so a row keeps its identity
     * across builds only while it gets the same string.
     */
    fun id(id: CharSequence) = apply { model.id(id) }

    fun locked(locked: Boolean) = apply { model.locked = locked }

    fun eyeShow(eyeShow: Boolean) = apply { model.eyeShow = eyeShow }

    fun item(item: EditorMenuBackgroundItem) = apply {
        // Besides storing the item, this sets a bit in the model's flag set before the assignment.
        model.assignedFlags.set(2)
        model.item = item
    }

    fun clickListener(listener: OnModelClickListener<BackgroundItemViewModel, BackgroundItemView>) = apply {
        // The wrapper turns the typed listener into the row view's click listener and passes it
        // the model, the bound view and the adapter position.
        model.clickListener = WrappedEpoxyModelClickListener(listener)
    }
}

class ImageItemViewModel_ {
    val model = ImageItemViewModel()

    fun id(id: CharSequence) = apply { model.id(id) }

    fun locked(locked: Boolean) = apply { model.locked = locked }

    fun eyeShow(eyeShow: Boolean) = apply { model.eyeShow = eyeShow }

    fun item(item: EditorMenuImageItem) = apply {
        model.assignedFlags.set(0)
        model.item = item
    }

    fun clickListener(listener: OnModelClickListener<ImageItemViewModel, ImageItemView>) = apply {
        model.clickListener = WrappedEpoxyModelClickListener(listener)
    }
}

class EditorMainMenuItemTextModel_ {
    val model = EditorMainMenuItemTextModel()

    fun id(id: CharSequence) = apply { model.id(id) }

    fun locked(locked: Boolean) = apply { model.locked = locked }

    fun eyeShow(eyeShow: Boolean) = apply { model.eyeShow = eyeShow }

    fun item(item: EditorMenuTextItem) = apply {
        model.requiredFlags.set(2)
        model.item = item
    }

    fun clickListener(listener: OnModelClickListener<EditorMainMenuItemTextModel, TextItemView>) = apply {
        model.clickListener = WrappedEpoxyModelClickListener(listener)
    }
}

/**
 * Adds the built model to this controller. Epoxy accepts added models only while the controller is
 * building its models.
 */
fun EpoxyController.add(row: BackgroundItemViewModel_) = add(row.model as EpoxyModel<*>)

fun EpoxyController.add(row: ImageItemViewModel_) = add(row.model as EpoxyModel<*>)

fun EpoxyController.add(row: EditorMainMenuItemTextModel_) = add(row.model as EpoxyModel<*>)
