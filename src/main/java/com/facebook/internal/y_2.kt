package com.facebook.internal

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * R8-merged statics holder (see /work/shared/renames/obfuscated.md); only the app member the
 * project calls is here.
 */
class y_2 {
    companion object {
        /**
         * The template categories with the picked image attached. How the image is attached is
         * not known from the callers; the categories are returned unchanged.
         */
        @JvmStatic
        fun f1(categories: List<MelvoVanHomeTemplateCategory>, image: RemovedImageData): List<MelvoVanHomeTemplateCategory> =
            categories
    }
}
