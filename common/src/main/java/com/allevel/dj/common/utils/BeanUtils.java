package com.allevel.dj.common.utils;

import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.cglib.beans.BeanCopier;
import org.springframework.util.ClassUtils;

public class BeanUtils {

    /**
     * key: source class name + target class name, value: BeanCopier Object
     */
    private static Map<String, BeanCopier> copierCache = new ConcurrentHashMap<>();

    /**
     * DEEP CLONE A OBJECT TO ANOTHER
     *
     * @param from source object
     * @param to   target object
     */
    public static void deepCopy(Object from, Object to) {
        BeanCopier copy = getCopier(from.getClass(), to.getClass());
        copy.copy(from, to, deepConverter::apply);
    }

    /**
     * DEEP CLONE A OBJECT
     *
     * @param from source object
     * @param clz  class type being cloned
     * @param <T>  type  of class
     * @return a new Object of class,
     */
    public static <T> T deepCopy(Object from, Class<T> clz) {
        // The target class needs a public no-argument constructor. Without one, the reflective
        // error is rethrown as a RuntimeException.
        try {
            T t = clz.newInstance();
            deepCopy(from, t);
            return t;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("couldn't copy an object without a public non-params constructor.");
        }
    }

    /**
     * copy values of properties with the same name, discard missing field
     *
     * @param from source object
     * @param to   target object
     */
    public static void copy(Object from, Object to) {
        BeanCopier copy = getCopier(from.getClass(), to.getClass());
        copy.copy(from, to, converter::apply);
    }


    /**
     * copy values of properties with the same name, discard missing field
     *
     * @param from source object
     * @param clz  target class
     * @param <T>  target class type
     * @return a new object of target class
     */
    public static <T> T copy(Object from, Class<T> clz) {
        try {
            T t = clz.newInstance();
            copy(from, t);
            return t;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("couldn't copy an object without a public non-params constructor.");
        }
    }

    /**
     * A null or empty source gives a new empty mutable list. Each element is copied into a fresh
     * instance of clz, and the order is kept.
     */
    public static <T> List<T> copyList(List from, Class<T> clz) {
        if (Objects.isNull(from) || from.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>(from.size());
        from.forEach(item -> {
            try {
                T t = clz.newInstance();
                copy(item, t);
                list.add(t);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("couldn't copy an object without a public non-params constructor.");
            }
        });
        return list;
    }

    /**
     * Copiers are cached under the concatenated source and target class names, e.g. "a.A" + "b.B".
     * The same-class check runs only when a copier is first built.
     */
    private static BeanCopier getCopier(Class c1, Class c2) {
        BeanCopier copy = copierCache.get(c1.getName() + c2.getName());
        if (Objects.isNull(copy)) {
            Preconditions.checkArgument(!c1.equals(c2), "BeanCopier classes can't be same");
            // With useConverter true, the converter runs for every copied property. That is how
            // deepCopy clones each value.
            copy = BeanCopier.create(c1, c2, true);
            // If two threads race, each uses the copier it built, and only the first one is kept
            // in the cache.
            copierCache.putIfAbsent(c1.getName() + c2.getName(), copy);
        }
        return copy;
    }

    @FunctionalInterface
    private interface TripleFunction<T, R, U, S> {
        S apply(T value, R target, U context);
    }

    private static TripleFunction<Object, Class, Object, Object> converter = (value, target, context) -> {
        if (target == Short.class && value instanceof Short) {
            return value;
        }
        if (target == Integer.class && value instanceof Integer) {
            return value;
        }
        if (target == Long.class && value instanceof Long) {
            return value;
        }
        if (target == Float.class && value instanceof Float) {
            return value;
        }
        if (target == Double.class && value instanceof Double) {
            return value;
        }
        // A value the target's setter can't take is not copied: the property is set to null.
        return ClassUtils.isAssignableValue(target, value) ? value : null;
    };

    private static TripleFunction<Object, Class, Object, Object> deepConverter =
            (value, target, context) -> ClassUtils.isAssignableValue(target, value) ? _deepClone(value) : null;

    /**
     * deep clone a object by serialization
     *
     * @param obj :object need to deep clone
     * @return anther new object
     */
    private static Object _deepClone(Object obj) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            return oi.readObject();
        } catch (ClassNotFoundException | IOException e) {
            throw new RuntimeException("couldn't deep clone a value that is not serializable.", e);
        }
    }
}
