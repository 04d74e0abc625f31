/*
 * Hosts the most-popular list fragment and lets a child fragment intercept back presses. The
 * fragment registers through setBackHandler and unregisters through clearBackHandler.
 * onBackPressed offers each press to that handler first and uses the default behaviour only when
 * the handler declines it. The fragment is looked up by tag before one is created, so an existing
 * instance is reused, and a new one gets a copy of the intent extras as its arguments.
 */
package com.fennenex.ouvirmusica.Activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity
import com.fennenex.ouvirmusica.R
import unnamed.BackPressedTrigger
import unnamed.BaseFragment
import unnamed.ChildFragmentTrigger
import unnamed.MostPopularFragment

class MostPopularActivity : LetrasBaseActivity(), BackPressedTrigger {

    /**
     * The same tag is used to find an existing fragment and to register a new one, so both uses
     * must match.
     */
    private val fragmentTag = "frag_tag_popular"
    private var listener: ChildFragmentTrigger? = null

    override fun clearBackHandler(listener: ChildFragmentTrigger) {
        // The identity check stops a handler that clears itself from removing a different handler
        // registered after it.
        if (this.listener === listener) {
            this.listener = null
        }
    }

    override fun setBackHandler(listener: ChildFragmentTrigger) {
        this.listener = listener
    }

    private fun showPopularFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // After the activity is recreated, the fragment manager may already hold the fragment
        // under this tag, and reusing it keeps its state.
        var fragment: BaseFragment? = fragmentManager.findFragmentByTag(fragmentTag) as BaseFragment?

        if (fragment == null) {
            try {
                // Reflective creation can throw; on failure the stack trace is printed and the
                // method returns without showing any fragment.
                fragment = MostPopularFragment::class.java.newInstance()
                val data = Bundle()
                val args = intent.extras
                if (args != null) {
                    // Every intent extra is copied, so the fragment sees the same parameters the
                    // activity was started with.
                    data.putAll(args)
                }
                fragment!!.arguments = data
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        }

        transaction.replace(R.id.fragment_container, fragment!!, fragmentTag)
        // Allows the commit even after state has been saved, at the cost of the transaction being
        // lost if that state is later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val listener = this.listener
        // A true return means the child fragment consumed the press and the activity stays put.
        if (listener != null && listener.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_most_popular)

        showPopularFragment()

        showMiniPlayerBar()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        val actionBar = supportActionBar
        // The safe call skips the setup when no support action bar exists at this point.
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_black, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
                return true
            }
            android.R.id.home -> {
                // The up arrow calls the superclass directly, so it bypasses the child-handler
                // check in this class's onBackPressed.
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
