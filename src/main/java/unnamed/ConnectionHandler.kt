/*
 * Declares the callback contracts for routing a byte payload through layered handlers. dispatch
 * receives a factory that creates response handlers, or stream handlers for chunked data, keyed by
 * descriptor and path. Those handlers return session handlers, which open child sessions and
 * channels, forward, notify and acknowledge. Channels report their outcome through a result
 * handler.
 */
package unnamed

interface ConnectionHandler {

    fun dispatch(factory: HandlerFactory, data: ByteArray)
    fun getRequestInfo(): ConnectionInfo
    fun respond(handler: ResponseHandler2, data: ByteArray)
    val location: String
    fun getState(): RequestInfo

    interface HandlerFactory {
        fun createHandler(
            descriptor: DescriptorName,
            path: String,
            requestId: Any
        ): ResponseHandler2

        fun createStreamHandler(descriptor: DescriptorName, path: String): StreamResponseHandler
    }

    interface ResponseHandler2 {
        fun handle(info: RequestInfo, payload: Payload): SessionHandler

        fun complete()
    }

    /**
     * Adds chunk handling keyed by an integer id on top of the plain handler contract.
     */
    interface StreamResponseHandler : ResponseHandler2 {
        fun handleChunk(id: Int, requestInfo: RequestInfo, payload: Payload): SessionHandler
    }

    interface SessionHandler {
        fun openChild(pointer: DescriptorName, request: RequestInfo): SessionHandler

        fun forward(pointer: DescriptorName, request: RequestInfo, child: DescriptorName)

        fun openChannel(pointer: DescriptorName): ResultHandler

        fun notifyEvent(pointer: DescriptorName, value: Any)

        fun acknowledge(pointer: DescriptorName, classId: ArrayClassId)

        fun finish()
    }

    interface ResultHandler {
        fun onFailure(value: ArrayClassId)

        fun onProgress(ref: RequestInfo, pointer: DescriptorName)

        fun onResult(value: Any)

        fun succeed()
    }
}
