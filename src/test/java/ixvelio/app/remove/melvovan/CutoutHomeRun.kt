package ixvelio.app.remove.melvovan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import app.melvovan.home.CutoutHomeFragment
import ixvelio.app.remove.base.ContainerFragmentActivity
import ixvelio.app.remove.jobs.ToolRun
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What the cut-out home's tests share: a network that reaches the backend, a subject photo, the home. */
object CutoutHomeRun {
    /** A white photo with a dark red subject at x 60..139, y 40..159, with the network online. */
    fun subjectPhoto(): File {
        val app = RuntimeEnvironment.getApplication()
        ToolRun.online()
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 60 until 140) for (y in 40 until 160) photo.setPixel(x, y, 0xFFAA2222.toInt())
        return File(app.cacheDir, "cutout.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The cut-out home, as its container's intent shows it. */
    fun open(): ContainerFragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(ContainerFragmentActivity::class.java,
            Intent(app, ContainerFragmentActivity::class.java).putExtra("KEY_FRAGMENT", CutoutHomeFragment::class.java.name)).setup().get()
    }
}
