/*
 * Shared stateless ComponentCreator that builds its component by handing the dependency container
 * to a static TransportRegistrar method and returning its result.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentCreator {

    public static final TransportComponentFactory INSTANCE = new TransportComponentFactory();

    public static ComponentCreator getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return TransportRegistrar._lambda$getComponents$0(container);
    }
}
