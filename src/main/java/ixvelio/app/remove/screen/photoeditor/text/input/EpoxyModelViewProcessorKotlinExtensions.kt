/*
 * Epoxy builder helpers. Each creates the generated model, applies the caller's initializer to it
 * and adds it to the collector, so buildModels can declare views inline.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import com.airbnb.epoxy.ModelCollector

/**
 * Extension method for TextAddColorItemView
 */
inline fun ModelCollector.textAddColorItemView(modelInitializer: TextAddColorItemViewModel_.() -> Unit) {
  add(TextAddColorItemViewModel_().apply(modelInitializer))
}

/**
 * Extension method for TextColorItemView
 */
inline fun ModelCollector.textColorItemView(modelInitializer: TextColorItemViewModel_.() -> Unit) {
  add(TextColorItemViewModel_().apply(modelInitializer))
}
