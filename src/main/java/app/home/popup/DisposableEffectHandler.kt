package app.home.popup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Effect that sets a transparent status bar when it enters; disposing does nothing.
 */
class DisposableEffectHandler(
	val systemUiController: SystemUiController
) : (DisposableEffectScope) -> DisposableEffectResult {

	/**
	 * Runs when the effect enters composition; the status bar is left transparent after disposal.
	 */
	override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
		systemUiController.setStatusBarColor(Color.Transparent)
		return scope.onDispose { }
	}
}
