package app.belrotro

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.ScanObjectResponse

/** The demo picture [index] from the assets (LoadDemoImageContinuation), or null. */
fun VelvaVelDependencies.loadDemoImage(index: Int): Bitmap? =
    LoadDemoImageContinuation(this, index, null).invoke(null, null) as Bitmap?

/** The stored scan of demo picture [index] (LoadScanResponseContinuation), or null. */
fun VelvaVelDependencies.loadScanResponse(index: Int): ScanObjectResponse? =
    LoadScanResponseContinuation(this, index, null).invoke(null, null) as ScanObjectResponse?
