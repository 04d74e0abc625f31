package unnamed

/** The ad networks whose native ads the MoPub custom events load, by the name the ad logs give. */
enum class AdNetwork(val itemName: String) {
    ADMOB("AdMob"),
    FACEBOOK("Facebook"),
    NORNERA("NorneRa")
}
