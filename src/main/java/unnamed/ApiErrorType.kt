package unnamed

// Other names the callers give the API client's ErrorType.
typealias ApiErrorType = ErrorType
typealias ErrorCode = ErrorType
typealias RequestError = ErrorType
