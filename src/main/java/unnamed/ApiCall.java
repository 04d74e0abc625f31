package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One request of the API client. enqueue hands the outcome to an ApiCallback as a body or an
 * ErrorType, on the main thread; execute runs it on the calling thread.
 */
public class ApiCall<T> {

    /** Lets the services' methods return ApiCall. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) return null;
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    };

    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                new Handler(Looper.getMainLooper()).post(() -> deliver(response, callback));
            }

            @Override
            public void onFailure(final Call<T> c, final Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> fail(c, t, callback));
            }
        });
    }

    public Response<T> execute() throws IOException {
        return call.execute();
    }

    public void cancel() {
        call.cancel();
    }

    /** 2xx with a body is a success; 5xx is SERVER_ERROR, any other status GENERIC_API_ERROR. */
    static <T> void deliver(Response<T> response, ApiCallback<T> callback) {
        if (!response.isSuccessful()) {
            callback.onError(response.code() >= 500 ? ErrorType.SERVER_ERROR : ErrorType.GENERIC_API_ERROR,
                    response.code());
        } else if (response.body() == null) {
            callback.onError(ErrorType.EMPTY_RESPONSE, response.code());
        } else {
            callback.onSuccess(response.body());
        }
    }

    static void fail(Call<?> call, Throwable t, ApiCallback<?> callback) {
        if (call.isCanceled()) {
            callback.onError(ErrorType.CANCELED, 0);
        } else {
            callback.onError(t instanceof IOException ? ErrorType.NO_CONNECTION : ErrorType.GENERIC_API_ERROR, 0);
        }
    }
}
