/*
 * Hosts the device settings screen. On first creation it adds a DeviceSettingsFragment into the
 * container, and it routes the toolbar's help action either to the support chat or to a help page,
 * depending on the tenant. Injection runs in onCreate, before any menu callback reads the injected
 * managers. Up navigation and back both finish the activity.
 */
package com.brimelio.homeinsurance.activities.device_settings

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.brimelio.homeinsurance.NeosApplication
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity

import javax.inject.Inject

import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.retail.android.R

class DeviceSettingsActivity : AppCompatActivity() {
    /**
     * Populated by component.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var supportChatManager: SupportChatManger
    @Inject
    lateinit var tenantManager: TenantManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings)
        (application as NeosApplication).component.inject(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            initFragment()
        }

        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_toolbar))
    }

    private fun initFragment() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(io.intercom.android.R.id.fragment_container, DeviceSettingsFragment(), DeviceSettingsFragment::class.simpleName)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_chat) {
            // Tenants without a help-and-feedback screen get the support chat; all others open
            // HelpPageActivity.
            if (tenantManager.isHelpAndFeedbackScreenAvailable().not()) {
                supportChatManager.showChat()
            } else {
                startActivity(Intent(this@DeviceSettingsActivity, HelpPageActivity::class.java))
            }
        }

        // Every item, including the chat one, still goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        menu?.let { men ->
            men.findItem(R.id.action_chat).let { item ->
                val icon = item.icon
                // MULTIPLY blends the accent colour into the icon's own pixels rather than
                // replacing them.
                icon.setTintMode(PorterDuff.Mode.MULTIPLY)
                icon.setTint(ContextCompat.getColor(this@DeviceSettingsActivity, R.color.colorAccent))
            }
        }

        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Finishes at once instead of first popping the back stack entry that initFragment added.
     */
    override fun onBackPressed() {
        finish()
    }
}
