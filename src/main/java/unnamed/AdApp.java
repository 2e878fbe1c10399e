package unnamed;

import java.util.ArrayList;

/**
 * One promoted app from the ad server (name, package, icon URL); the last fetched list is kept for
 * the promo screens.
 */
public class AdApp {
    /**
     * Shared by every caller. setAppList keeps the given list itself, so later changes to that
     * list show through getAppList.
     */
    private static ArrayList<AdApp> appList = new ArrayList<>();

    private String appName;
    private String packageName;
    private String appIcon;

    public static ArrayList<AdApp> getAppList() {
        return appList;
    }

    public static void setAppList(ArrayList<AdApp> list) {
        appList = list;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
