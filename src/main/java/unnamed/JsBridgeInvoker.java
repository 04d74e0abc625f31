package unnamed;

import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

/**
 * Calls a method on a JavaScript service with the given input; the result is converted by an
 * {@link OutputConverter}.
 *
 * @param <I> The type of input for the invocation.
 * @param <O> The type of output for the invocation.
 */
@ParametersAreNonnullByDefault
public final class JsBridgeInvoker<I, O> implements JsFunction<I, O> {

    // Used to invoke methods on the service.
    public final JsContextPool jsContext;

    // The name of the service method this object will invoke on call.
    public final String functionName;

    // Used to convert the |call| method's parameter into the call's arguments.
    public final InputConverter<I> inputConverter;

    // Used to convert the result from the service to an instance of type O.
    public final OutputConverter<O> outputConverter;

    /**
     * Creates a new {@link JsFunction} that invokes the {@code functionName} method.
     *
     * @param jsContext       The JavaScript context to use when calling the function
     * @param functionName    The name of the function to call in the JavaScript service
     * @param inputConverter  Used to convert the parameters from a {@link I}.
     * @param outputConverter Used to convert the result from the service function back to an
     *                        instance of {@link O}.
     */
    public JsBridgeInvoker(JsContextPool jsContext, String functionName,
                           InputConverter<I> inputConverter, OutputConverter<O> outputConverter) {
        this.jsContext = jsContext;
        this.functionName = functionName;
        this.inputConverter = inputConverter;
        this.outputConverter = outputConverter;
    }

    public static OutputConverter getOutputConverter(JsBridgeInvoker invoker) {
        return invoker.outputConverter;
    }

    /**
     * Raw-typed pass-through: the input reaches invokeJavascript without a type check.
     */
    public static void runInvokeJavascript(JsBridgeInvoker invoker, JsSession changeContext, JsEngine args,
                                           Object input, SettableResult callbackReceiveTask) {
        invoker.invokeJavascript(changeContext, args, input, callbackReceiveTask);
    }

    /**
     * Calls the {@code functionName} method passed in the constructor on the {@code jsContext}.
     */
    @Override
    public final AsyncResult<O> call(@Nullable I call) {
        // A null input goes straight through to execute and the input converter.
        return execute(call);
    }

    @Override
    public final AsyncResult<O> execute(I call) {
        // Returned before any JavaScript runs. It is completed later by the result callback or by
        // a failure.
        final SettableResult<O> executionFinished = new SettableResult<>();
        // On the failure path in invokeJavascript, this session is released.
        final JsSession context = jsContext.obtain(null);

        context.whenReady(new SessionReadyCallback(this, context, call, executionFinished),
                new SessionErrorCallback(this, executionFinished, context));

        return executionFinished;
    }

    /**
     * Invokes the JavaScript service {@code function} on the calling thread. Results are delivered
     * through the callback registered under the call's id.
     *
     * @param input               is passed to the {@link InputConverter} to create arguments to pass to
     *                            the {@code function} of the service.
     * @param callbackReceiveTask receives the result from the JavaScript callback.
     */
    public final void invokeJavascript(final JsSession changeContext, final JsEngine args, final I input, final SettableResult<O> callbackReceiveTask) {
        try {
            // The thread check sits inside the try, so a failed check completes the result
            // exceptionally instead of escaping.
            ThreadChecks.check();
            final String callId = IdUtils.newId();

            // Registered before invoking, so a reply that arrives synchronously under this id
            // still finds its callback.
            JsCallbacks.registry.register(callId,
                    new JsResultCallback(this, changeContext, callbackReceiveTask));

            // Payload shape: {"id": callId, "args": converted input}.
            JSONObject argObject = new JSONObject();
            argObject.put("id", callId);
            argObject.put("args", this.inputConverter.toJson(input));
            args.invoke(functionName, argObject);
        } catch (Exception e) {
            // Any failure completes the result with the exception. The finally releases the
            // session even if logging throws.
            try {
                callbackReceiveTask.setException(e);
                ErrorLog.log("Unable to invokeJavascript", e);
            } finally {
                changeContext.release();
            }
        }
    }
}
