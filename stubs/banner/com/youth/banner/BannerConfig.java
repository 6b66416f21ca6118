/* Stand-in for Banner 1.4.x (com.youth.banner): only the members this app calls. */
package com.youth.banner;

public class BannerConfig {
    /** Banner style without an indicator (the only style this stand-in draws). */
    public static final int NOT_INDICATOR = 0;
}
