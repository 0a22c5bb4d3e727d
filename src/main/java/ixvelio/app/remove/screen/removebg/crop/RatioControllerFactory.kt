/*
 * Serves as a no-argument factory that builds a new RatioEpoxyController on each call.
 */
package ixvelio.app.remove.screen.removebg.crop

class RatioControllerFactory : Function0<RatioEpoxyController> {
    override fun invoke(): RatioEpoxyController {
        return RatioEpoxyController()
    }
}
