/*
 * When run, fades the loading view out only if its state is still WILL_HIDE, checked under the
 * view's state lock.
 */
package unnamed

import com.fennenex.ouvirmusica.CustomViews.LoadingView

class LoadingHideTask(private val view: LoadingView) : LoadingView.CancellableAction() {
    override fun run() {
        synchronized(LoadingView.getStateLock(view)) {
            if (LoadingView.getState(view) === LoadingView.LoadingState.WILL_HIDE)
                view.fadeOut(normalVisibility)
        }
    }
}
