/*
 * Holds a title and pattern type given at construction.
 */
package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK (stubs/): called members only, see standin.StandIn. */
public class AdData {
    private final String title;
    private final int adPatternType;

    public AdData(String title, int adPatternType) {
        this.title = title;
        this.adPatternType = adPatternType;
    }

    public String getTitle() {
        return title;
    }

    /** 1 two images and two texts, 2 video, 3 three images, 4 one image and two texts. */
    public int getAdPatternType() {
        return adPatternType;
    }
}
