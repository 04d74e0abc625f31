package unnamed

/**
 * A factory that creates memoized functions, lazy values and cache maps.
 */
interface StorageManager {

    /**
     * Creates a memoized function that computes its values with [compute].
     */
    fun <K, V> createMemoizedFunction(compute: (K) -> V): MemoizedFunction<K, V>

    /**
     * Like [createMemoizedFunction] but allows storing `null` values.
     */
    fun <K, V> createMemoizedFunctionWithNullableValues(compute: (K) -> V): NullableMemoizedFunction<K, V>

    fun <T> createLazyWithPostCompute(
        compute: () -> T,
        postComputeIfNeeded: (cached: Boolean) -> T,
        postComputeHook: (T) -> Unit
    ): Selectable<T>

    /**
     * Creates a nullable lazy value.
     */
    fun <T> createNullableLazy(compute: () -> T): NullableLazy<T>

    fun <T> compute(block: () -> T): T

    fun <T> createLazy(compute: () -> T): Selectable<T>

    /**
     * Like createLazy, but also takes onRecursiveCall, a value of the same type as the computed
     * result.
     */
    fun <T> createLazyWithDefault(compute: () -> T, onRecursiveCall: T): Selectable<T>

    /**
     * Creates a cache map.
     */
    fun <K, V> createCacheMap(): GetOrPutMap<K, V>
}
