/*
 * Pop-up component that can also supply the PopUpFragment it displays.
 */
package unnamed

interface RateAppPopUpContract : PopUpComponent {
    fun getFragment(): PopUpFragment
}
