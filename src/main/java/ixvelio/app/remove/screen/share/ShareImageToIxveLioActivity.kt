package ixvelio.app.remove.screen.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.RemoteConfigManager
import app.binding.ShareImageBinding
import com.android.billingclient.api.b_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import paywall.PaywallIntents
import services.ServiceItem

/**
 * Where an image shared into the app (ACTION_SEND of an image) lands: it shows the image and the
 * app's tools; the chosen tool is opened from the home screen with the shared image.
 */
class ShareImageToIxveLioActivity : AppCompatActivity() {
    private var binding: ShareImageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The home forwards a share with the sender's extras only; it is read as the share it is.
        if (intent.action == null) {
            intent.action = Intent.ACTION_SEND
            if (intent.type == null) intent.type = "image/*"
        }
        val sharedUri = b_2.Q(intent)
        // Nothing shared, nothing to offer.
        if (sharedUri == null) {
            finish()
            return
        }
        Firebase.analytics.logEvent("SHARE_IMAGE_TO_SNAP_LAUNCH", Bundle())
        val binding = ShareImageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        binding.imgResult.setImageURI(sharedUri)
        binding.btnClose.setOnClickListener { finish() }
        binding.rvServices.layoutManager = LinearLayoutManager(this)
        binding.rvServices.adapter = ServiceAdapter(RemoteConfigManager.serviceItems.value) { service ->
            openService(sharedUri, service.toolId)
            Firebase.analytics.logEvent("SHARE_IMAGE_TO_SNAP_CLICK_SERVICE", bundleOf("service_name" to service.toolId))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Hands the image to the tool [service] through the home screen (its onNewIntent sends the
     * bundle_uri to the tool) and closes this screen.
     */
    fun openService(uri: Uri, service: String) {
        PaywallIntents.openHome(this, openService = service, uri = uri)
        finish()
    }

    /** One row per tool: its title; a tap chooses it. */
    private class ServiceAdapter(
        private val services: List<ServiceItem>,
        private val onClick: (ServiceItem) -> Unit
    ) : RecyclerView.Adapter<ServiceAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.minHeight = (48 * parent.resources.displayMetrics.density).toInt()
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val service = services[position]
            holder.text.setText(service.titleRes)
            holder.text.tag = service.toolId
            holder.text.setOnClickListener { onClick(service) }
        }

        override fun getItemCount(): Int = services.size
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
