// Stand-in for the Xposed framework API, written for this project: finds methods and fields by
// reflection and records hooks. The framework's own part, running the hooks around a call, is
// callHooked, which the host uses.
package de.robv.android.xposed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XposedHelpers {
    /** The hooks installed so far, in order: the hooked method and its callback. */
    public static final List<Map.Entry<Member, XC_MethodHook>> hooks = new ArrayList<>();

    private XposedHelpers() {
    }

    /**
     * Hooks the method of clazz itself with this name and parameter types; the types are Class
     * objects or type names, and the last argument is the callback.
     */
    public static void findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback)
            throws ClassNotFoundException, NoSuchMethodException {
        // A last argument that is not an XC_MethodHook throws ClassCastException, not Xposed's
        // IllegalArgumentException, and no Unhook is returned.
        int n = parameterTypesAndCallback.length - 1;
        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[n];
        Class<?>[] types = new Class<?>[n];
        for (int i = 0; i < n; i++) {
            Object t = parameterTypesAndCallback[i];
            types[i] = t instanceof Class ? (Class<?>) t : Class.forName((String) t, false, clazz.getClassLoader());
        }
        // A missing method throws NoSuchMethodException here, where Xposed throws
        // NoSuchMethodError.
        Method method = clazz.getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        hooks.add(new AbstractMap.SimpleImmutableEntry<>(method, callback));
    }

    /**
     * Calls method on thisObject as the framework calls a hooked method: the hooks recorded for it
     * run before (and may change the arguments) and after the call.
     */
    public static Object callHooked(Method method, Object thisObject, Object... args) throws Throwable {
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.thisObject = thisObject;
        param.args = Arrays.copyOf(args, args.length);
        List<XC_MethodHook> callbacks = new ArrayList<>();
        for (Map.Entry<Member, XC_MethodHook> hook : hooks)
            if (hook.getKey().equals(method))
                callbacks.add(hook.getValue());
        for (XC_MethodHook callback : callbacks)
            callback.beforeHookedMethod(param);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(thisObject, param.args);
        } catch (InvocationTargetException e) {
            // A throwing method skips the after-callbacks here, while Xposed still runs them with
            // the throwable set.
            throw e.getCause();
        }
        // After-callbacks run in the same order as the before ones, while Xposed runs them in
        // reverse.
        for (XC_MethodHook callback : callbacks)
            callback.afterHookedMethod(param);
        return result;
    }

    public static void setIntField(Object obj, String fieldName, int value) {
        try {
            findField(obj.getClass(), fieldName).setInt(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setFloatField(Object obj, String fieldName, float value) {
        try {
            findField(obj.getClass(), fieldName).setFloat(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static Object getObjectField(Object obj, String fieldName) {
        try {
            return findField(obj.getClass(), fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /** The field of clazz or of its nearest superclass that declares it. */
    private static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldError(clazz.getName() + "#" + fieldName);
    }
}
