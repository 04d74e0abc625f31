/*
 * Callback that receives a FieldItem together with an int index.
 */
package unnamed;

public interface ItemCallback {

    void onResult(FieldItem<?> item, int index);
}
