/*
 * Function that passes its argument, cast to ApiResult, to the collector's onResult and then
 * returns that same object.
 */
package unnamed;

public final class ResultForwarder implements ResultFunction {

    public final ResultCollector owner;

    public ResultForwarder(ResultCollector collector) {
        this.owner = collector;
    }

    @Override
    public final Object apply(Object obj) {
        ResultCollector owner = this.owner;
        owner.onResult((ApiResult) obj);
        return (ApiResult) obj;
    }
}
