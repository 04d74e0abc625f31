/*
 * Node contract adding an enabled flag, a config, an item type and owner rebinding.
 */
package unnamed;

public interface ConfigurableNode extends BaseNode {
    ConfigurableNode withOwner(NodeOwner owner);

    boolean isEnabled();

    NodeConfig getConfig();

    ItemType getType();
}
