package edu.norrovo.aphidspeedscout;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
