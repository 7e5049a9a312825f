package com.dalsator.zombiesoundfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
