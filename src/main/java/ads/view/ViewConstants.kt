/*
 * Declares a class with no members whose private constructor blocks instantiation.
 */
package ads.view

class ViewConstants private constructor()
