package unnamed;

/** A host that tells its registered tab content to scroll to the top. */
public interface ScrollToTopTrigger {
    void setFragmentListener(ScrollTrigger listener);

    void clearFragmentListener(ScrollTrigger listener);
}
