package com.obbevex.cctvfinder.spycameradetector;

/**
 * One promoted app of the feed: its name, the URL of its logo and its package name.
 */
public class ModelMoreApp {
    private final String name;
    private final String logo;
    private final String package_name;

    /**
     * Nothing is checked here; Splash.readFeed fills the fields from the feed's name, logo and
     * package_name keys.
     */
    public ModelMoreApp(String name, String logo, String package_name) {
        this.name = name;
        this.logo = logo;
        this.package_name = package_name;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPackage_name() {
        return package_name;
    }
}
