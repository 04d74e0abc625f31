/*
 * Receives an index together with a list of ListItem values when the items change.
 */
package unnamed;

import java.util.List;

public interface ItemListener {

    void onItemsChanged(int index, List<ListItem> items);
}
