/*
 * Maps ErrorType ordinals to case numbers 1, 2 and 3 for SERVER_ERROR, NO_CONNECTION and CANCELED;
 * unlisted constants read 0.
 */
package unnamed;

public final class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RequestError = new int[ErrorType.values().length];

    static {
        $SwitchMap$unnamed$RequestError[ErrorType.SERVER_ERROR.ordinal()] = 1;
        $SwitchMap$unnamed$RequestError[ErrorType.NO_CONNECTION.ordinal()] = 2;
        $SwitchMap$unnamed$RequestError[ErrorType.CANCELED.ordinal()] = 3;
    }
}
