/* Stand-in for TakePhoto 4.x (com.jph.takephoto): only the members this app calls. */
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

/** How images are compressed, and whether the uncompressed file is kept. */
public class CompressConfig {
    private final LubanOptions lubanOptions;
    private boolean reserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public CompressConfig enableReserveRaw(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
        return this;
    }

    public boolean isEnableReserveRaw() {
        return reserveRaw;
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }
}
