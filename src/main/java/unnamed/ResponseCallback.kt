package unnamed

/** The name RequestExecutor's callers give ApiCallback. */
typealias ResponseCallback<T> = ApiCallback<T>
