/*
 * Shared lambda that does nothing, for any parameter that needs a Function0 callback.
 */
package app.home.popup

val NOOP: Function0<Unit> = {}
