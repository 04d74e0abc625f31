/*
 * Holds three lookup tables, each sized to its enum's value count, that turn a constant's ordinal
 * into a case number starting at 1, so code can switch on
 * SubtitleSettingsBottomSheetFragment.State, ErrorType or SubtitlesFetcher.FetchError through
 * plain ints. The tables are filled once when the class is initialized.
 */
package unnamed;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LoadStateHolder$State = new int[SubtitleSettingsBottomSheetFragment.State.values().length];
    public static final int[] $SwitchMap$unnamed$RequestError;
    public static final int[] $SwitchMap$unnamed$ErrorHandler$Type;

    static {
        $SwitchMap$unnamed$LoadStateHolder$State[SubtitleSettingsBottomSheetFragment.State.NONE.ordinal()] = 1;
        $SwitchMap$unnamed$LoadStateHolder$State[SubtitleSettingsBottomSheetFragment.State.FETCHING_DATA.ordinal()] = 2;
        $SwitchMap$unnamed$LoadStateHolder$State[SubtitleSettingsBottomSheetFragment.State.LOADED.ordinal()] = 3;
        $SwitchMap$unnamed$LoadStateHolder$State[SubtitleSettingsBottomSheetFragment.State.NO_INTERNET_CONNECTION.ordinal()] = 4;
        $SwitchMap$unnamed$LoadStateHolder$State[SubtitleSettingsBottomSheetFragment.State.SERVER_ERROR.ordinal()] = 5;
        $SwitchMap$unnamed$LoadStateHolder$State[SubtitleSettingsBottomSheetFragment.State.GENERIC_ERROR.ordinal()] = 6;
        // Only two ErrorType constants are listed, so any other, such as CANCELED, reads 0;
        // numbers are per table, e.g. SERVER_ERROR is 2 here but 1 in ErrorTypeSwitchMap.
        $SwitchMap$unnamed$RequestError = new int[ErrorType.values().length];
        $SwitchMap$unnamed$RequestError[ErrorType.NO_CONNECTION.ordinal()] = 1;
        $SwitchMap$unnamed$RequestError[ErrorType.SERVER_ERROR.ordinal()] = 2;
        $SwitchMap$unnamed$ErrorHandler$Type = new int[SubtitlesFetcher.FetchError.values().length];
        $SwitchMap$unnamed$ErrorHandler$Type[SubtitlesFetcher.FetchError.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$unnamed$ErrorHandler$Type[SubtitlesFetcher.FetchError.SERVER.ordinal()] = 2;
    }
}
