/*
 * Builds lookup arrays that turn enum constants into small int values. Each array has one slot per
 * constant of its enum and is indexed by ordinal(). All are filled once, when the class is
 * initialized. Constants given no entry keep Java's default 0, so looking them up returns 0
 * instead of failing. Several arrays cover the same enum with different orders and subsets, so
 * each array's numbering stands alone and values from two arrays must not be compared.
 */
package unnamed;

public final class PlayerSwitchMaps {
  /**
   * Indexed by PlayerFacade.PlayerMode ordinals and created in its declaration rather than in the
   * static block. STREAM_MP3 reads 1 and YOUTUBE_VIDEO reads 4, while NONE, which other arrays
   * number, has no entry here and reads 0.
   */
  public static final int[] $SwitchMap$unnamed$PlayerController$PlayerType =
      new int[PlayerFacade.PlayerMode.values().length];
  /**
   * Declared final without an initializer, so the static block must assign it exactly once. The
   * same holds for every later array field.
   */
  public static final int[] $SwitchMap$unnamed$LocalSong$AudioFormat;
  /**
   * Indexed by MediaItem.ArtistSource ordinals; only LOCAL and LOCAL_STREAM are set, as 1 and 2,
   * so every other source reads 0.
   */
  public static final int[] $SwitchMap$unnamed$ArtistSource;
  /**
   * This field and the next two each number LOCAL_MP3, YOUTUBE_VIDEO, STREAM_MP3, MEDIA_PLAYER and
   * NONE as 1 to 5, but in different orders. LOCAL_MP3 is 1 in all three, while STREAM_MP3 is 3, 3
   * and 2.
   */
  public static final int[] $SwitchMap$unnamed$PlayerController$PlayerType$;
  public static final int[] $SwitchMap$unnamed$PlayerController$PlayerType$$;
  public static final int[] $SwitchMap$unnamed$PlayerController$PlayerType$$$;
  /**
   * The only AudioFormat array that also covers MP3 and OTHER, as 3 and 4. The other three
   * AudioFormat arrays set only WMA and FLAC, so MP3 reads 0 in them.
   */
  public static final int[] $SwitchMap$unnamed$LocalSong$AudioFormat$;
  /**
   * Numbers all five named sources from LOCAL as 1 to YOUTUBE as 5. The later ArtistSource array
   * instead gives YOUTUBE 3 and LETRAS 4 and leaves ACR at 0.
   */
  public static final int[] $SwitchMap$unnamed$ArtistSource$;
  /**
   * Same order as the first PlayerMode array, with NONE additionally set to 5.
   */
  public static final int[] $SwitchMap$unnamed$PlayerController$PlayerType$$$$;
  public static final int[] $SwitchMap$unnamed$LocalSong$AudioFormat$$;
  public static final int[] $SwitchMap$unnamed$LocalSong$AudioFormat$$$;
  public static final int[] $SwitchMap$unnamed$ArtistSource$$;
  public static final int[] $SwitchMap$unnamed$PlayerController$RepeatMode;

  static {
    // Sizing each array from values().length when the class initializes makes every ordinal of its
    // enum a valid index.
    $SwitchMap$unnamed$PlayerController$PlayerType[PlayerFacade.PlayerMode.STREAM_MP3.ordinal()] = 1;
    $SwitchMap$unnamed$PlayerController$PlayerType[PlayerFacade.PlayerMode.MEDIA_PLAYER.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$PlayerType[PlayerFacade.PlayerMode.LOCAL_MP3.ordinal()] = 3;
    $SwitchMap$unnamed$PlayerController$PlayerType[PlayerFacade.PlayerMode.YOUTUBE_VIDEO.ordinal()] = 4;
    $SwitchMap$unnamed$LocalSong$AudioFormat = new int[LocalSong.AudioFormat.values().length];
    $SwitchMap$unnamed$LocalSong$AudioFormat[LocalSong.AudioFormat.WMA.ordinal()] = 1;
    $SwitchMap$unnamed$LocalSong$AudioFormat[LocalSong.AudioFormat.FLAC.ordinal()] = 2;
    $SwitchMap$unnamed$ArtistSource = new int[MediaItem.ArtistSource.values().length];
    $SwitchMap$unnamed$ArtistSource[MediaItem.ArtistSource.LOCAL.ordinal()] = 1;
    $SwitchMap$unnamed$ArtistSource[MediaItem.ArtistSource.LOCAL_STREAM.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$PlayerType$ = new int[PlayerFacade.PlayerMode.values().length];
    $SwitchMap$unnamed$PlayerController$PlayerType$[PlayerFacade.PlayerMode.LOCAL_MP3.ordinal()] = 1;
    $SwitchMap$unnamed$PlayerController$PlayerType$[PlayerFacade.PlayerMode.YOUTUBE_VIDEO.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$PlayerType$[PlayerFacade.PlayerMode.STREAM_MP3.ordinal()] = 3;
    $SwitchMap$unnamed$PlayerController$PlayerType$[PlayerFacade.PlayerMode.MEDIA_PLAYER.ordinal()] = 4;
    $SwitchMap$unnamed$PlayerController$PlayerType$[PlayerFacade.PlayerMode.NONE.ordinal()] = 5;
    $SwitchMap$unnamed$PlayerController$PlayerType$$ = new int[PlayerFacade.PlayerMode.values().length];
    $SwitchMap$unnamed$PlayerController$PlayerType$$[PlayerFacade.PlayerMode.LOCAL_MP3.ordinal()] = 1;
    $SwitchMap$unnamed$PlayerController$PlayerType$$[PlayerFacade.PlayerMode.YOUTUBE_VIDEO.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$PlayerType$$[PlayerFacade.PlayerMode.STREAM_MP3.ordinal()] = 3;
    $SwitchMap$unnamed$PlayerController$PlayerType$$[PlayerFacade.PlayerMode.MEDIA_PLAYER.ordinal()] = 4;
    $SwitchMap$unnamed$PlayerController$PlayerType$$[PlayerFacade.PlayerMode.NONE.ordinal()] = 5;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$ = new int[PlayerFacade.PlayerMode.values().length];
    $SwitchMap$unnamed$PlayerController$PlayerType$$$[PlayerFacade.PlayerMode.LOCAL_MP3.ordinal()] = 1;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$[PlayerFacade.PlayerMode.STREAM_MP3.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$[PlayerFacade.PlayerMode.MEDIA_PLAYER.ordinal()] = 3;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$[PlayerFacade.PlayerMode.YOUTUBE_VIDEO.ordinal()] = 4;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$[PlayerFacade.PlayerMode.NONE.ordinal()] = 5;
    $SwitchMap$unnamed$LocalSong$AudioFormat$ = new int[LocalSong.AudioFormat.values().length];
    $SwitchMap$unnamed$LocalSong$AudioFormat$[LocalSong.AudioFormat.WMA.ordinal()] = 1;
    $SwitchMap$unnamed$LocalSong$AudioFormat$[LocalSong.AudioFormat.FLAC.ordinal()] = 2;
    $SwitchMap$unnamed$LocalSong$AudioFormat$[LocalSong.AudioFormat.MP3.ordinal()] = 3;
    $SwitchMap$unnamed$LocalSong$AudioFormat$[LocalSong.AudioFormat.OTHER.ordinal()] = 4;
    $SwitchMap$unnamed$ArtistSource$ = new int[MediaItem.ArtistSource.values().length];
    $SwitchMap$unnamed$ArtistSource$[MediaItem.ArtistSource.LOCAL.ordinal()] = 1;
    $SwitchMap$unnamed$ArtistSource$[MediaItem.ArtistSource.LOCAL_STREAM.ordinal()] = 2;
    $SwitchMap$unnamed$ArtistSource$[MediaItem.ArtistSource.LETRAS.ordinal()] = 3;
    $SwitchMap$unnamed$ArtistSource$[MediaItem.ArtistSource.ACR.ordinal()] = 4;
    $SwitchMap$unnamed$ArtistSource$[MediaItem.ArtistSource.YOUTUBE.ordinal()] = 5;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$$ = new int[PlayerFacade.PlayerMode.values().length];
    $SwitchMap$unnamed$PlayerController$PlayerType$$$$[PlayerFacade.PlayerMode.STREAM_MP3.ordinal()] = 1;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$$[PlayerFacade.PlayerMode.MEDIA_PLAYER.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$$[PlayerFacade.PlayerMode.LOCAL_MP3.ordinal()] = 3;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$$[PlayerFacade.PlayerMode.YOUTUBE_VIDEO.ordinal()] = 4;
    $SwitchMap$unnamed$PlayerController$PlayerType$$$$[PlayerFacade.PlayerMode.NONE.ordinal()] = 5;
    $SwitchMap$unnamed$LocalSong$AudioFormat$$ = new int[LocalSong.AudioFormat.values().length];
    $SwitchMap$unnamed$LocalSong$AudioFormat$$[LocalSong.AudioFormat.WMA.ordinal()] = 1;
    $SwitchMap$unnamed$LocalSong$AudioFormat$$[LocalSong.AudioFormat.FLAC.ordinal()] = 2;
    $SwitchMap$unnamed$LocalSong$AudioFormat$$$ = new int[LocalSong.AudioFormat.values().length];
    $SwitchMap$unnamed$LocalSong$AudioFormat$$$[LocalSong.AudioFormat.WMA.ordinal()] = 1;
    $SwitchMap$unnamed$LocalSong$AudioFormat$$$[LocalSong.AudioFormat.FLAC.ordinal()] = 2;
    $SwitchMap$unnamed$ArtistSource$$ = new int[MediaItem.ArtistSource.values().length];
    $SwitchMap$unnamed$ArtistSource$$[MediaItem.ArtistSource.LOCAL.ordinal()] = 1;
    $SwitchMap$unnamed$ArtistSource$$[MediaItem.ArtistSource.LOCAL_STREAM.ordinal()] = 2;
    $SwitchMap$unnamed$ArtistSource$$[MediaItem.ArtistSource.YOUTUBE.ordinal()] = 3;
    $SwitchMap$unnamed$ArtistSource$$[MediaItem.ArtistSource.LETRAS.ordinal()] = 4;
    // Sized to PlayerFacade.RepeatMode; REPEAT_CURRENT, REPEAT_ALL and NO_REPEAT read 1, 2 and 3.
    $SwitchMap$unnamed$PlayerController$RepeatMode = new int[PlayerFacade.RepeatMode.values().length];
    $SwitchMap$unnamed$PlayerController$RepeatMode[PlayerFacade.RepeatMode.REPEAT_CURRENT.ordinal()] = 1;
    $SwitchMap$unnamed$PlayerController$RepeatMode[PlayerFacade.RepeatMode.REPEAT_ALL.ordinal()] = 2;
    $SwitchMap$unnamed$PlayerController$RepeatMode[PlayerFacade.RepeatMode.NO_REPEAT.ordinal()] = 3;
  }
}
