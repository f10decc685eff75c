/*
 * Static helpers that turn an untyped, positional argument list into reflective field lookups.
 * Every lookup goes through the finder returned by Reflector's singleton. Each method reads its
 * arguments with getArg from BaseAction, then picks a finder call by the runtime type of those
 * arguments. A Class as the first argument means a lookup on that class; any other object means a
 * lookup on its runtime class.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldBridge extends BaseAction {

    /**
     * There are three cases. (Class, Class) finds a field of the given type, (Class, FieldSpec)
     * finds one matching the spec, and (Object, Class) finds a field of the given type on the
     * object's class. At least two arguments are required.
     */
    public static Field getFieldFor(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class<?> clazz = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class<?> type = getArg(args, 1, Class.class);
                return Reflector.getInstance().getFinder().findField(clazz, type);
            } else {
                FieldSpec spec = getArg(args, 1, FieldSpec.class);
                return Reflector.getInstance().getFinder().findFieldByKey(clazz, spec);
            }
        } else {
            Object instance = getArg(args, 0, Object.class);
            Class<?> clz = getArg(args, 1, Class.class);
            return Reflector.getInstance().getFinder().findField(instance.getClass(), clz);
        }
    }

    /**
     * A Class passed without a second argument yields an empty list. For an object, the optional
     * Boolean second argument enables private fields, and a null array from collectFields also
     * yields an empty list.
     */
    public static List<Field> getFields(List<Object> args) {
        boolean withPrivate = false;
        if (args.get(0) instanceof Class) {
            if (args.size() > 1) {
                Class<?> clazz = getArg(args, 0, Class.class);
                FieldSpec filter = getArg(args, 1, FieldSpec.class);
                return Reflector.getInstance().getFinder().findFields(clazz, filter);
            }
        } else {
            Object instance = getArg(args, 0, Object.class);
            if (args.size() > 1) {
                withPrivate = getArg(args, 1, Boolean.class).booleanValue();
            }
            Reflector.getInstance().getFinder();
            Field[] fields = FieldFinder.collectFields(instance.getClass(), withPrivate, -1, null);
            if (fields != null) {
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<Field>();
    }

    /**
     * Same lookup as the (Class, FieldSpec) case of getFieldFor, but without checking the argument
     * types first.
     */
    public static Field getFieldByClass(List<Object> args) {
        Class<?> clazz = getArg(args, 0, Class.class);
        FieldSpec filter = getArg(args, 1, FieldSpec.class);
        return Reflector.getInstance().getFinder().findFieldByKey(clazz, filter);
    }

    public static Field getFieldByName(List<Object> args) {
        Class<?> clazz = getArg(args, 0, Class.class);
        String name = getArg(args, 1, String.class);
        return Reflector.getInstance().getFinder().findFieldByName(clazz, name);
    }

    public static FieldSpec.Options getFieldCache() {
        Reflector.getInstance().getFinder();
        return FieldFinder.getOptions();
    }

}
