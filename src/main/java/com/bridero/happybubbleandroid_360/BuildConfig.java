package com.bridero.happybubbleandroid_360;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
