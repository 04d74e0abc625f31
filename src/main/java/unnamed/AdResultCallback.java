/*
 * Declares a callback for AdsHolder.AdResult values, with no members of its own.
 */
package unnamed;

public final class AdResultCallback implements Callback<AdsHolder.AdResult> {

}
