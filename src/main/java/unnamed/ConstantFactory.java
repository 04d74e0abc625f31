/*
 * Producer that ignores its input and returns, on every apply, the future given to the
 * constructor.
 */
package unnamed;

public final class ConstantFactory implements Producer {
    public final ListenableFuture value;

    @Override
    public final ListenableFuture apply(Object input) {
        return this.value;
    }

    public ConstantFactory(ListenableFuture future) {
        this.value = future;
    }
}
