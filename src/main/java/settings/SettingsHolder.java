package settings;

/**
 * A request between screens: type names the tab AllSizeActivity opens (1 the first, 2 the second),
 * 0 when nothing is pending.
 */
public class SettingsHolder {

    /**
     * One instance for the whole process; type keeps its value until set back to 0.
     */
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    public int type;

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }
}
