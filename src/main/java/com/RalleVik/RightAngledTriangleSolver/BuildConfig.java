package com.RalleVik.RightAngledTriangleSolver;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
