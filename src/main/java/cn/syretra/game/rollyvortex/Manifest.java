/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package cn.syretra.game.rollyvortex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cn.syretra.game.rollyvortex.permission.C2D_MESSAGE";
    }
}
