package net.brilerio.sectioncalc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
