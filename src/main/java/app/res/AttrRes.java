/*
 * Holds a fixed table of named int identifiers for attributes, which other code reads as static
 * fields. The class has no methods, and every value is set once when the class initializes.
 */
package app.res;

public final class AttrRes {
    public static final int alpha = 0x7f030031;
    public static final int fastScrollEnabled = 0x7f03026c;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f03026d;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f03026e;
    public static final int fastScrollVerticalThumbDrawable = 0x7f03026f;
    public static final int fastScrollVerticalTrackDrawable = 0x7f030270;
    public static final int font = 0x7f030286;
    public static final int fontProviderAuthority = 0x7f030288;
    public static final int fontProviderCerts = 0x7f030289;
    public static final int fontProviderFetchStrategy = 0x7f03028a;
    public static final int fontProviderFetchTimeout = 0x7f03028b;
    public static final int fontProviderPackage = 0x7f03028c;
    public static final int fontProviderQuery = 0x7f03028d;
    public static final int fontStyle = 0x7f03028f;
    public static final int fontVariationSettings = 0x7f030290;
    public static final int fontWeight = 0x7f030291;
    public static final int layoutManager = 0x7f0302e9;
    /**
     * This blank final has no initializer, so the static block below must assign it exactly once.
     * Unlike its neighbours it is not a compile-time constant, so callers read the field at run
     * time rather than having the value copied into their own code.
     */
    public static final int recyclerViewStyle;
    public static final int reverseLayout = 0x7f03040d;
    public static final int spanCount = 0x7f030468;
    public static final int stackFromEnd = 0x7f030473;
    public static final int ttcIndex = 0x7f03051d;

    static {
        recyclerViewStyle = 0x7f030408;
    }
}
