/*
 * Process-wide cache that keeps one schema per message class and builds missing ones with
 * DefaultSchemaFactory. A lookup tries the concurrent map first, and on a miss creates a schema
 * without locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap<>();
    public final SchemaFactory schemaFactory = new DefaultSchemaFactory();

    public static SchemaRegistry getInstance() {
        return DEFAULT;
    }

    public final <T> Schema<T> schemaFor(Class<T> cls) {
        NullChecks.checkNotNull(cls, "messageType");
        Schema<T> schema = (Schema<T>) this.schemaCache.get(cls);
        if (schema != null) {
            return schema;
        }
        Schema<T> created = this.schemaFactory.createSchema(cls);
        NullChecks.checkNotNull(cls, "messageType");
        NullChecks.checkNotNull(created, "schema");
        // If another thread stored a schema for the same class first, that one is returned and the
        // new one dropped, so all callers share one instance.
        Schema<T> existing = (Schema<T>) this.schemaCache.putIfAbsent(cls, created);
        if (existing != null) {
            return existing;
        }
        return created;
    }

    public final <T> Schema<T> schemaForMessage(T t) {
        // Keys on the runtime class, so a subclass instance gets its own entry; a null message
        // throws NullPointerException.
        return schemaFor((Class<T>) t.getClass());
    }
}
