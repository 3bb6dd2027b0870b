// Stand-in for the maker's image-edit library (not served): a crop ratio (width / height, < 0 free).
package com.stark.imgedit.model;

public class RatioItem {

    public final String text;
    public final float ratio;
    public final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }
}
