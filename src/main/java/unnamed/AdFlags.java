/*
 * A process-wide ad flag, read by the detail pager each time an ad slot binds.
 */
package unnamed;

public class AdFlags {
    /** True while the detail pager's ad slots hold the MAX native view rather than the AdMob ad. */
    public static boolean maxNative;
}
