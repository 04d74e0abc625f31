/*
 * Hosts the search fragment as a standalone activity, with a circular reveal when it opens and
 * closes on API 21 and later. onCreate attaches the fragment, reusing it by tag when one already
 * exists. Back and the home button both go through closeSearch, which animates the panel away and
 * only then runs the base back handling. Permission requests are handed to ActivityRestarter with
 * a callback that declines while the activity is finishing.
 */
package com.fennenex.ouvirmusica.Activities.Search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav
import com.fennenex.ouvirmusica.R
import unnamed.ActivityRestarter
import unnamed.BaseFragment
import unnamed.PermissionRequester
import kotlin.math.pow
import kotlin.math.sqrt

class SearchActivity : LetrasBaseActivity(), PermissionRequester {
    private val permissionCallback = PermissionCallback()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internal)

        val fm = supportFragmentManager
        // Looking the fragment up by tag after recreation keeps a second instance from being
        // added.
        var fragment = fm.findFragmentByTag(MainBottomNav.Destination.SEARCH.fragTag) as BaseFragment?
        if (fragment == null) {
            try {
                // The fragment is created by reflection from the destination's class. If that
                // throws, onCreate returns with nothing attached to the content view.
                fragment = MainBottomNav.Destination.SEARCH.fragClass.newInstance() as BaseFragment
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        }

        if (intent.extras != null) {
            fragment!!.arguments = intent.extras
        }

        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        fm.beginTransaction().replace(R.id.content, fragment!!, MainBottomNav.Destination.SEARCH.fragTag).commitAllowingStateLoss()

        // The reveal and the disabled window transition only happen on first creation, so a
        // recreated activity does not replay the entrance.
        if(savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= 21) {
                revealPanelOnOpen()
            }
            overridePendingTransition(0, 0)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Only enables the up arrow when an action bar exists; otherwise it returns without doing
        // anything.
        val actionBar = supportActionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes through onBackPressed so the up arrow also gets the closing reveal.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @TargetApi(21)
    protected fun revealPanelOnOpen() {
        val panel = findViewById<View>(R.id.panel) ?: return
        val vto = panel.viewTreeObserver ?: return
        // Waiting for pre-draw means the parent's size and panel.right are known. The listener
        // removes itself so it runs once, and returning false skips that frame so the panel does
        // not appear fully before the animation starts.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                panel.viewTreeObserver.removeOnPreDrawListener(this)
                val parent = panel.parent as ViewGroup
                // The end radius is the parent's diagonal, so the circle covers it from any
                // centre. A 1080×1920 parent gives sqrt(1166400 + 3686400) ≈ 2203 px.
                val panelRadius = sqrt(parent.width.toDouble().pow(2.0) + parent.height.toDouble().pow(2.0))
                val buttonSize = resources.getDimension(R.dimen.appbar_height) / 2
                // The circle is centred half an app-bar height in from the panel's right edge and
                // down from its top.
                val panelCx = (panel.right - buttonSize).toInt()
                val panelCy = buttonSize.toInt()
                val anim = ViewAnimationUtils.createCircularReveal(panel, panelCx, panelCy, 0f, panelRadius.toFloat())
                anim.duration = 500
                anim.interpolator = AnimationUtils.loadInterpolator(this@SearchActivity,
                        android.R.interpolator.fast_out_slow_in)
                anim.start()
                return false
            }
        })
    }

    @TargetApi(21)
    protected fun hideWithReveal() {
        val panel = findViewById<View>(R.id.panel)
        // The closing circle starts at the panel's own diagonal and shrinks to zero.
        val panelRadius = sqrt(panel.width.toFloat().toDouble().pow(2.0) + panel.height.toFloat().toDouble().pow(2.0))
        val buttonSize = resources.getDimension(R.dimen.appbar_height) / 2
        val panelCx = (panel.right - buttonSize).toInt()
        val panelCy = buttonSize.toInt()
        val anim = ViewAnimationUtils.createCircularReveal(
            panel,
            panelCx,
            panelCy,
            panelRadius.toInt().toFloat(),
            0f
        )
        anim.duration = 200
        anim.interpolator = AnimationUtils.loadInterpolator(this,
                android.R.interpolator.fast_out_slow_in)
        // Once the animation ends, the panel is hidden and the base back handling runs through
        // superOnBackPressed. Calling the overridden onBackPressed here would start closeSearch
        // again. If the activity is already finishing, the step is skipped.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isFinishing) {
                    return
                }
                panel.visibility = View.INVISIBLE
                superOnBackPressed()
            }
        })
        anim.start()
    }

    private inner class PermissionCallback : ActivityRestarter.PermissionListener {
        fun allowPermissionRequest(requestedPermissions: List<String>): Boolean {
            return true
        }

        override fun shouldRequestPermissions(): Boolean {
            // Requests are declined once the activity is finishing.
            return !isFinishing
        }
    }

    override fun requestPermissionsWithCallback(permissionsToRequest: Array<out String>) {
        // Uses request code 5 with this activity's PermissionCallback.
        ActivityRestarter.requestPermissions(this, permissionsToRequest, 5, permissionCallback)
    }

    /**
     * Gives the animation listener a way to reach the base back behaviour without going through
     * the override.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    fun closeSearch() {
        if (Build.VERSION.SDK_INT >= 21) {
            hideWithReveal()
        } else {
            // Below API 21 there is no reveal, so the activity closes straight away through
            // ActivityCompat.
            ActivityCompat.finishAfterTransition(this)
        }
    }

    override fun onBackPressed() {
        closeSearch()
    }
}
