/*
 * On each player mode change, refreshes the banner when ads should show and detaches it otherwise.
 */
package unnamed

class PlayerModeListener(private val bannerContainer: LetrasBannerContainer) : PlayerFacade.NoOpPlayerListener() {
    override fun onPlayerModeChanged(playerMode: PlayerFacade.PlayerMode) {
        if (AppConfig.shouldShowAds()) {
            bannerContainer.refreshBanner()
        } else {
            bannerContainer.detachBanner()
        }
    }
}
