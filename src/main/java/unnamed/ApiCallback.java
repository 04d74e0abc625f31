package unnamed;

/**
 * The result of an ApiCall: the parsed body, or the kind of error with the HTTP status (0 when no
 * response came).
 */
public interface ApiCallback<T> {

    void onSuccess(T response);

    void onError(ErrorType error, int statusCode);
}
