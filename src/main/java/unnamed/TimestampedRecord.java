package unnamed;

/** Timestamps the record at creation time. */
public final class TimestampedRecord {
  public final long createdAt;
  public final p11 owner;

  /**
   * records is not stored. Only the owner and the creation time are kept.
   */
  public TimestampedRecord(r11 records, p11 owner) {
    createdAt = l50.j().b();
    this.owner = owner;
  }
}
