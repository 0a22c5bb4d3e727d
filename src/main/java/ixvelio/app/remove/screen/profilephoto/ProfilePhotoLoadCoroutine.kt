/*
 * Suspends on the view model's apiCallChannel.execute for one image source and returns its result
 * untyped.
 */
package ixvelio.app.remove.screen.profilephoto

import net.soltezo.ImageSource

class ProfilePhotoLoadCoroutine(
    private val state: ProfilePhotoViewModel,
    private val source: ImageSource
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = state.apiCallChannel.execute(source)
}
