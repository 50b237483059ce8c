package com.MiteRix;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
