package app.view.traversal

import android.view.ViewParent

/**
 * Function reference: ViewParent -> ViewParent? { it.getParent() }
 */
val ParentViewFunction: (ViewParent) -> ViewParent? = ViewParent::getParent
