/*
 * Decides whether a command source or a server player holds the kantospawners.admin permission.
 * When the Fabric permissions API class can be loaded, it finds a static check(subject, String,
 * int) method by reflection and calls it with level 2 as the default. If the class is absent, no
 * method matches, or the call fails, the game's own level-2 test is returned instead. The class
 * lookup runs once at class load and is cached.
 */
package net.briretra.kantospawners.util;

import java.lang.reflect.Method;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public final class KSPermissions {
    public static final String ADMIN = "kantospawners.admin";

    private static final int ADMIN_LEVEL = 2;
    /**
     * A null here means every check returns the fallback without any reflection.
     */
    private static final Class<?> FABRIC_PERMISSIONS_CLASS = findFabricPermissionsClass();

    private KSPermissions() {
    }

    public static boolean hasAdmin(class_2168 source) {
        // The vanilla level test is evaluated before check runs, so it is computed even when the
        // API answers.
        return check(source, ADMIN, ADMIN_LEVEL, source.method_9259(ADMIN_LEVEL));
    }

    public static boolean hasAdmin(class_3222 player) {
        return check(player, ADMIN, ADMIN_LEVEL, player.method_5687(ADMIN_LEVEL));
    }

    private static boolean check(Object subject, String permission, int defaultRequiredLevel, boolean fallback) {
        if (FABRIC_PERMISSIONS_CLASS == null) {
            return fallback;
        }

        try {
            // The search runs on every call against the subject's runtime class, so a player and a
            // command source can match different overloads.
            Method method = findCheckMethod(subject.getClass());
            if (method == null) {
                return fallback;
            }

            // Invoking with a null target only works for a static method; a non-static match
            // throws and is caught below.
            Object result = method.invoke(null, subject, permission, defaultRequiredLevel);
            // A non-Boolean result, including null, yields the fallback.
            return result instanceof Boolean value ? value : fallback;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
            return fallback;
        }
    }

    private static Method findCheckMethod(Class<?> subjectClass) {
        for (Method method : FABRIC_PERMISSIONS_CLASS.getMethods()) {
            if (!method.getName().equals("check")) {
                continue;
            }

            Class<?>[] parameters = method.getParameterTypes();
            // A parameter declared as a supertype of the subject matches, and the level may be a
            // primitive int or a boxed Integer.
            if (parameters.length == 3
                    && parameters[0].isAssignableFrom(subjectClass)
                    && parameters[1].equals(String.class)
                    && (parameters[2].equals(int.class) || parameters[2].equals(Integer.class))) {
                return method;
            }
        }
        return null;
    }

    private static Class<?> findFabricPermissionsClass() {
        try {
            // Loading by name keeps the API out of compile-time references, so its absence only
            // disables the reflective path.
            return Class.forName("me.lucko.fabric.api.permissions.v0.Permissions");
        } catch (ClassNotFoundException | LinkageError ignored) {
            return null;
        }
    }
}
