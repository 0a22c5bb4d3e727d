/*
 * Forwards each received service string to the navigator's onServiceClick.
 */
package app.home.popup

class StringForwarder(
    private val navigator: HomepageNavigator,
) : (String) -> Unit {
    override fun invoke(s: String) {
        navigator.onServiceClick(s)
    }
}
