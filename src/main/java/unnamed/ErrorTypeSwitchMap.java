package unnamed;

/**
 * Case numbers start at 1, and 0 marks constants not listed.
 */
public final class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RequestError = new int[RequestError.values().length];

    static {
        $SwitchMap$unnamed$RequestError[RequestError.SERVER_ERROR.ordinal()] = 1;
        $SwitchMap$unnamed$RequestError[RequestError.NO_CONNECTION.ordinal()] = 2;
        $SwitchMap$unnamed$RequestError[RequestError.CANCELED.ordinal()] = 3;
    }
}
