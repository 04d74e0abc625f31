/*
 * Reads the fragment class, tag, arguments and title from the intent in onCreate and finishes
 * early if the extras are missing. A fragment already registered under the tag is reused;
 * otherwise one is created from the class by reflection. Either way it receives the arguments and
 * replaces the content container. The title is stored and applied to the action bar in
 * onResumeFragments.
 */
package com.fennenex.ouvirmusica.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.fennenex.ouvirmusica.R
import unnamed.BaseFragment

/**
 * Hosts a fragment whose class, tag, arguments and title are passed in the intent extras.
 */
class InternalActivity : LetrasBaseActivity() {

    /**
     * Stored in onCreate and shown in onResumeFragments.
     */
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internal)
        val intent: Intent = intent
        val extras: Bundle? = intent.extras
        if (extras == null) {
            Log.w(TAG, "The intent extra Bundle is null. Finishing the activity.")
            finish()
            return
        }

        @Suppress("UNCHECKED_CAST")
        val fragClass = extras.getSerializable("ik_fragment_class") as? Class<BaseFragment>
        if (fragClass == null) {
            Log.w(TAG, "The class parameter received is null. Finishing the activity.")
            finish()
        }
        title = extras.getString("ik_title")
        val fragTag = extras.getString("ik_fragment_tag")
        val fragArgs = extras.getBundle("ik_fragment_arguments")
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Reuses a fragment the manager already holds under this tag, for example after the
        // activity is recreated.
        var fragment = fm.findFragmentByTag(fragTag) as BaseFragment?
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor. Any exception here finishes
                // the activity.
                fragment = fragClass!!.newInstance()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w(TAG, "Failed to load the fragment. Finishing the activity.")
                finish()
                return
            }
        }
        fragment!!.arguments = fragArgs
        ft.replace(R.id.content, fragment, fragTag)
        // Lets the commit go ahead even after the state has been saved, at the risk of losing this
        // change.
        ft.commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, so the stored title is applied again each time.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = title
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayUseLogoEnabled(false)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    companion object {
        private val TAG = InternalActivity::class.java.simpleName
    }
}
