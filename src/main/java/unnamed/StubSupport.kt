package unnamed

// Placeholder members: every call fails with a NullPointerException.
open class StubSupport<T> {

    /**
     * Subclasses must override each member they actually call.
     */
    open fun reset(): Unit = throw null!!

    open fun finish(): Unit = throw null!!

    open fun accept(value: T): Unit = throw null!!

    open fun store(name: DescriptorName, value: T): Unit = throw null!!

}
