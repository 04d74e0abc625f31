package unnamed;

/** A host that hands back presses to its registered child first. */
public interface BackPressedTrigger {
    void setBackHandler(ChildFragmentTrigger handler);

    void clearBackHandler(ChildFragmentTrigger handler);
}
