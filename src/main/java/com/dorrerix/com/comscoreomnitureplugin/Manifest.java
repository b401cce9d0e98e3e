/*
 * Holds the C2D_MESSAGE permission name as a constant for code that needs it.
 */
package com.dorrerix.com.comscoreomnitureplugin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.playhaven.unityexampleple.permission.C2D_MESSAGE";
    }
}
