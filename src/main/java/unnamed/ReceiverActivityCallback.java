package unnamed;

/** An activity that hands its activity results to one registered listener. */
public interface ReceiverActivityCallback {
    void setResultListener(FragmentLifecycleTrigger resultListener);

    void clearResultListener(FragmentLifecycleTrigger listener);
}
