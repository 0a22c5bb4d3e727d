/*
 * A shared callback that takes no arguments and does nothing.
 */
package app.enhance2

val EmptyLambda: () -> Unit = {}
