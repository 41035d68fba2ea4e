/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package app.raltenia.addgram;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "app.raltenia.addgram.permission.C2D_MESSAGE";
    }
}
