/*
 * Wraps Java reflection to read or write fields and call methods, private ones included, and to
 * read the type arguments a class passes to its generic superclass.
 */
package com.umeng.analytics.util.widget2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtil {

    public static void setField(Class<?> cls, String fieldName, Object obj, Object newValue) throws Exception {
        // getDeclaredField looks only at cls itself, not its superclasses; obj may be null for a
        // static field.
        Field f = cls.getDeclaredField(fieldName);
        f.setAccessible(true);
        f.set(obj, newValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getField(Class<?> cls, String fieldName, Object obj) throws Exception {
        Field f = cls.getDeclaredField(fieldName);
        f.setAccessible(true);
        // Unchecked cast: a wrong T shows up as a ClassCastException where the caller uses the
        // result.
        return (T) f.get(obj);
    }

    public static <T> T invokeStaticMethod(String cls, String methodName, Class<?>[] argsTypes, Object obj, Object[] args) throws Exception {
        // Loads the class by name; obj is ignored when the method is static, and exceptions thrown
        // by the target arrive wrapped in InvocationTargetException.
        Class<?> c = Class.forName(cls);
        Method m = c.getDeclaredMethod(methodName, argsTypes);
        m.setAccessible(true);
        @SuppressWarnings("unchecked")
        T ret = (T) m.invoke(obj, args);
        return ret;
    }

    public static <T> T invokeMethod(Class<?> cls, String methodName, Class<?>[] argsTypes, Object obj, Object[] args) throws Exception {
        Method m = cls.getDeclaredMethod(methodName, argsTypes);
        m.setAccessible(true);
        @SuppressWarnings("unchecked")
        T ret = (T) m.invoke(obj, args);
        return ret;
    }

    /**
     * 获取父类的泛型列表
     * @param cls
     * @return 获取不到返回null
     */
    public static Type[] getSuperTypeArguments(Class<?> cls) {
        //泛型参数
        Type genericType = cls.getGenericSuperclass();
        Type[] actualTypeArguments = null;
        // For class Foo extends Base<String, Integer> this returns [String, Integer]; a superclass
        // without type arguments leaves null.
        if (genericType instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) genericType;
            actualTypeArguments = pt.getActualTypeArguments();
        }
        return actualTypeArguments;
    }
}
