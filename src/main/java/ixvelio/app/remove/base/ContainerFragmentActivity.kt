/*
 * Shows one fragment chosen at launch: the intent names the fragment class, and a new instance of
 * that class replaces the whole screen content.
 */
package ixvelio.app.remove.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.lanrevan.BaseToolActivity

class ContainerFragmentActivity : BaseToolActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentClassName =
            requireNotNull(intent?.getStringExtra("KEY_FRAGMENT")) { "Required value was null." }
        // The class must extend Fragment and have a no-argument constructor. All intent extras are
        // passed on as its arguments.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content, (Class.forName(fragmentClassName).getDeclaredConstructor()
                    .newInstance() as Fragment)
                    .apply {
                        arguments = intent?.extras
                    }
            ).commit()
    }
}
