package ixvelio.app.remove.melvovan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.melvovan.home.CutoutHomeFragment
import ixvelio.app.remove.base.ContainerFragmentActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the cut-out home's tests share: a network that reaches the backend, a subject photo, the home. */
object CutoutHomeRun {
    /** A white photo with a dark red subject at x 60..139, y 40..159, with the network online. */
    fun subjectPhoto(): File {
        val app = RuntimeEnvironment.getApplication()
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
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
