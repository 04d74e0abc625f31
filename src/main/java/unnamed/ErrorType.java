package unnamed;

/**
 * How a request of the API client ended, as its callbacks report it.
 */
public enum ErrorType {
    NO_ERROR,
    /** No response: the host could not be reached or the connection broke. */
    NO_CONNECTION,
    /** The server answered with a 5xx status. */
    SERVER_ERROR,
    /** The call was canceled before its result was delivered. */
    CANCELED,
    /** Any other failed status or failure. */
    GENERIC_API_ERROR,
    /** A successful status without a body. */
    EMPTY_RESPONSE
}
