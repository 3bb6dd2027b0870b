package bean;

/**
 * A garment: its drawable resource, and whether it is chosen.
 */
public class ClothesBean {
    /**
     * A drawable resource id; selected marks the garment currently chosen.
     */
    public int resId;
    public boolean selected;

    public ClothesBean(int resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }
}
