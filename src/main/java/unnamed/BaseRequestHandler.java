/*
 * Runs a request as an async step. The client is told of the request first, then the subclass
 * builds the task. A RequestCallback bound to this handler is attached on the callback executor,
 * and the same future is returned.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzarj;

public abstract class BaseRequestHandler implements AsyncStep {

    public final Client client;

    public BaseRequestHandler(Client client) {
        this.client = client;
    }

    public static Client getClient(BaseRequestHandler handler) {
        return handler.client;
    }

    public abstract FutureResult<RequestResult> createTask(zzarj request);

    @Override
    public final FutureResult execute(Object input) {
        // Input must be a zzarj; any other type fails this cast.
        zzarj request = (zzarj) input;
        client.onRequest(request);
        FutureResult<RequestResult> result = createTask(request);

        FutureUtils.addCallback(result, new RequestCallback(this), AdExecutors.callbackExecutor);
        return result;
    }

}
