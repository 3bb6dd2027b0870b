package bean;

/**
 * A background colour swatch: a colour string Color.parseColor accepts, and whether it is chosen.
 */
public class BgColorBean {
    /**
     * Must be a string Color.parseColor accepts, or parsing throws IllegalArgumentException.
     */
    public String colorStr;
    public boolean selected;

    public BgColorBean(String colorStr, boolean selected) {
        this.colorStr = colorStr;
        this.selected = selected;
    }
}
