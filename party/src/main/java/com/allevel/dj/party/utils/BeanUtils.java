/*
 * Copies bean properties between objects of two different classes through cached cglib BeanCopier
 * instances, either sharing each value or, in the deep variants, passing it through Java
 * serialization. Each public method gets its copier from getCopier, keyed by the pair of class
 * names, and hands BeanCopier a converter that decides for each property what value reaches the
 * target. Targets given as a Class are built with newInstance, so they need an accessible
 * no-argument constructor.
 */
package com.allevel.dj.party.utils;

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

  private BeanUtils() {
  }

  /**
   * Keyed by the source class name followed by the target class name; entries are never removed.
   */
  private static Map<String, BeanCopier> copierCache = new ConcurrentHashMap<>();

  public static void deepCopy(Object from, Object to) {
    BeanCopier copy = getCopier(from.getClass(), to.getClass());
    // Each assignable property value is serialized and read back, so the target gets its own copy.
    // A value that is not serializable ends the copy with a RuntimeException.
    copy.copy(from, to, deepConverter::apply);
  }

  public static <T> T deepCopy(Object from, Class<T> clz) {
    try {
      T t = clz.newInstance();
      deepCopy(from, t);
      return t;
    } catch (InstantiationException | IllegalAccessException e) {
      throw new RuntimeException(
          "couldn't copy an object without a public non-params constructor.");
    }
  }

  public static void copy(Object from, Object to) {
    BeanCopier copy = getCopier(from.getClass(), to.getClass());
    copy.copy(from, to, converter::apply);
  }

  public static <T> T copy(Object from, Class<T> clz) {
    try {
      T t = clz.newInstance();
      copy(from, t);
      return t;
    } catch (InstantiationException | IllegalAccessException e) {
      throw new RuntimeException(
          "couldn't copy an object without a public non-params constructor.");
    }
  }

  /**
   * Returns a new empty list for null or empty input. Otherwise it copies element by element with
   * the shallow converter, and the first element that cannot be instantiated aborts the whole
   * call.
   */
  public static <T> List<T> copyList(List from, Class<T> clz) {
    if (Objects.isNull(from) || from.isEmpty()) {
      return new ArrayList<>();
    }
    List<T> list = new ArrayList<>(from.size());
    from.forEach((f) -> {
      try {
        T t = clz.newInstance();
        copy(f, t);
        list.add(t);
      } catch (InstantiationException | IllegalAccessException e) {
        throw new RuntimeException(
            "couldn't copy an object without a public non-params constructor.");
      }
    });
    return list;
  }

  private static BeanCopier getCopier(Class c1, Class c2) {
    BeanCopier copy = copierCache.get(c1.getName() + c2.getName());
    // On a miss, the same-class check runs and a new copier is built. If two threads race,
    // putIfAbsent keeps the first one stored, while this caller uses its own copier, which was
    // built with the same arguments.
    if (Objects.isNull(copy)) {
      // Copying between objects of the same class always fails here with IllegalArgumentException,
      // since such a pair is never cached.
      Preconditions.checkArgument(!c1.equals(c2), "BeanCopier classes can't be same");
      copy = BeanCopier.create(c1, c2, /*useConverter*/ true);
      copierCache.putIfAbsent(c1.getName() + c2.getName(), copy);
    }
    return copy;
  }

  /**
   * BeanCopier calls this for each property with the source value and the setter's parameter type,
   * and sets whatever it returns. A value that does not fit, such as an Integer for a Long
   * property, becomes null rather than being widened.
   */
  private static TripleFunction<Object, Class, Object, Object> converter =
      (Object value, Class target, Object context) -> {
        // The source value is returned unchanged when the target's setter takes it, else null.
        if (target == Short.class && value instanceof Short) {
          return value;
        } else if (target == Integer.class && value instanceof Integer) {
          return value;
        } else if (target == Long.class && value instanceof Long) {
          return value;
        } else if (target == Float.class && value instanceof Float) {
          return value;
        } else if (target == Double.class && value instanceof Double) {
          return value;
        }

        return ClassUtils.isAssignableValue(target, value) ? value : null;
      };

  private static TripleFunction<Object, Class, Object, Object> deepConverter =
      (Object value, Class target, Object context) -> {
        return ClassUtils.isAssignableValue(target, value) ? _deepClone(value) : null;
      };

  /**
   * A value that cannot be serialized or read back fails the copy.
   */
  private static Object _deepClone(Object o) {
    try {
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      ObjectOutputStream oo = new ObjectOutputStream(bo);
      oo.writeObject(o);
      ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
      ObjectInputStream oi = new ObjectInputStream(bi);
      return (oi.readObject());
    } catch (ClassNotFoundException | IOException e) {
      throw new RuntimeException("couldn't deep clone a value that is not serializable.", e);
    }
  }

  @FunctionalInterface
  private interface TripleFunction<T, R, U, S> {

    S apply(T value, R target, U context);
  }
}
