package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates the Handler used for the main-thread dispatcher.
 *
 * On API 28+, uses Handler.createAsync. On older APIs, reflectively calls the hidden
 * async Handler constructor and falls back to a plain Handler if it is missing.
 */
object AsyncHandlers {

	const val NONE = 0

	init {
		// Built eagerly; any failure leaves the dispatcher null.
		val mainDispatcher: HandlerDispatcher? =
			runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
	}

	@JvmStatic
	fun createHandler(looper: Looper): Handler {
		// createAsync is public from API 28, so reflection here only avoids a compile-time
		// dependency on that level.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Handler::class.java.getDeclaredMethod(
				"createAsync",
				Looper::class.java
			).invoke(null, looper) as Handler
		} else {
			// Before API 28 the async constructor is hidden; if it is absent the Handler is
			// synchronous and messages obey sync barriers.
			try {
				Handler::class.java.getDeclaredConstructor(
					Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
				).newInstance(looper, null, true)
			} catch (e: NoSuchMethodException) {
				Handler(looper)
			}
		}
	}
	
	@Volatile
	private var choreographer: Choreographer? = null
}
