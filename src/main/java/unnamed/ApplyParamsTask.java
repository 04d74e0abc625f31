/*
 * Carries three ints and a fraction fixed at construction and, when run, forwards them to
 * applyParams on the target that ParamsDispatcher.getTarget returns for the owner, so a deferred
 * run applies the captured values.
 */
package unnamed;

public final class ApplyParamsTask implements Runnable {
    public final int firstValue;
    public final ParamsDispatcher owner;
    public final float fraction;
    public final int secondValue;
    public final int thirdValue;

    public ApplyParamsTask(ParamsDispatcher owner, int firstValue, int secondValue, int thirdValue, float fraction) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        ParamsDispatcher.getTarget(this.owner).applyParams(this.firstValue, this.secondValue, this.thirdValue, this.fraction);
    }
}
