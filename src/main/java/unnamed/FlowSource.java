package unnamed;

/** The gesture scope a UI host hands to the code; its members are the ones the callers use. */
public interface FlowSource {
}
