/*
 * Provider whose get creates a new i13 on every call and passes it through mp3.b before returning
 * it.
 */
package unnamed;

public final class ThreadFactoryProvider implements fp3
{
    public static ThreadFactoryProvider create()
    {
        return x13.a();
    }

    @Override
    public final Object get()
    {
        i13 threadFactory = new i13();
        mp3.b(threadFactory, "Cannot return null from a non-@Nullable @Provides method");
        return threadFactory;
    }
}
