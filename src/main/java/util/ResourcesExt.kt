package util

import android.content.res.Resources
import androidx.annotation.RawRes
import app.ui.util.AppUtils

/** The whole text of a raw resource (UTF-8). */
fun Resources.readRawText(@RawRes id: Int): String = AppUtils.readRawText(this, id)
