/*
 * Implements the container's get and setOf lookups on top of the getProvider and setOfProvider
 * methods that subclasses supply. get returns null when getProvider has no provider for the type.
 * Both results are unchecked casts to the requested type.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import java.util.Set;

public abstract class AbstractServiceLocator implements ComponentContainer {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(Class<T> type) {
        Provider dependencyProvider = getProvider(type);

        if (dependencyProvider == null) return null;

        return (T) dependencyProvider.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> setOf(Class<T> type) {
        return (Set<T>) setOfProvider(type).get();
    }
}
