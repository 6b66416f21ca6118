/* Stand-in for TakePhoto 4.x (com.jph.takephoto): only the members this app calls. */
package com.jph.takephoto.model;

/** One taken or picked image. */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed file, or the original file when compression is off. */
    public String getCompressPath() {
        return compressPath;
    }
}
