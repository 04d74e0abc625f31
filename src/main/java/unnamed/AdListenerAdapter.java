/*
 * Ad listener callbacks: onAdImpression and onAdClicked do nothing, and each other callback throws
 * a NullPointerException unless a subclass overrides it.
 */
package unnamed;

public class AdListenerAdapter {
    public void onAdClosed() {
        throw null;
    }

    public void onAdFailedToLoad(int errorCode){
        throw null;
    }

    public void onAdImpression() {}

    public void onAdLeftApplication(){
        throw null;
    }

    public void onAdOpened() {
        throw null;
    }

    public void onAdLoaded() {
        throw null;
    }

    public void onAdClicked() {}
}
