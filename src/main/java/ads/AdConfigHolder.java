package ads;

/**
 * The ad settings shared by the providers. In test mode the splash loads the HMS test unit.
 */
public final class AdConfigHolder {
    public static final AdConfigHolder instance = new AdConfigHolder();

    public boolean isTest;
}
