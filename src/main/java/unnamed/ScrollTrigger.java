package unnamed;

/** A tab's content that scrolls back to its top when its tab is tapped again. */
public interface ScrollTrigger {
    void scrollToTop();
}
