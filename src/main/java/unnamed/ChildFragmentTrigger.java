package unnamed;

/** A child screen that gets the first chance to consume back; true when it did. */
public interface ChildFragmentTrigger {
    boolean onBackPressed();
}
