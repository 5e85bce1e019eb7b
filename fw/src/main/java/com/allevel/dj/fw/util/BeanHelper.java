/*
 * Reads and writes bean properties by reflection, finding public getters and setters through names
 * built from the property name. Both getProperty and setProperty go through getMethod, and they
 * wrap any failure, including a null or empty property name, in a RuntimeException. The class can
 * also create instances and list the fields whose modifier is exactly private.
 */
package com.allevel.dj.fw.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Title: BeanHelper.java
 * @Description: 获取某个bean的所有属性名及属性值
 */
public class BeanHelper {

	private static BeanHelper beanHelper = null;

	/**
	 * Creates the shared instance on first use. It exists only so that the static methods can call
	 * getMethod.
	 */
	private static BeanHelper getInstance() {
		if (beanHelper == null)
			beanHelper = new BeanHelper();
		return beanHelper;
	}

	public static Object getProperty(Object bean, String propertyName) {
		try {
				// The getter is looked up with no parameters. A missing getter throws from
				// getMethod and is wrapped below, so null is returned only when getMethod itself
				// returns null after a SecurityException.
				Method method = getInstance().getMethod(bean, propertyName,
						Boolean.FALSE, null); 
				if(propertyName != null && method == null){
					return null;
				}
				if(method==null) return null;
				// Any exception thrown inside the getter arrives wrapped and is rethrown as a
				// RuntimeException.
				return method.invoke(bean, NULL_ARGUMENTS);
		} catch (Exception e) {
			String errStr = "Failed to get property: " + propertyName;
			throw new RuntimeException(errStr, e);
		}
	}

	public static void setProperty(Object bean, String propertyName, Object value) {
		try {
				// The setter's parameter must be exactly the value's runtime class or, for a boxed
				// value, its primitive type: an Integer value finds setAge(Integer) or setAge(int).
				// A null value ends in a RuntimeException.
				Method method = getInstance().getMethod(bean, propertyName, Boolean.TRUE,
						value.getClass().getName()); 
				if(propertyName != null && method == null){
					return;
				}
				if(method==null) return;
				
				Object[] arguments = new Object[1];
				arguments[0] = value;
				method.invoke(bean, arguments);
				return;
		} catch (Exception e) {
			String errStr = "Failed to set property: " + propertyName
					+ " on bean: " + bean.getClass().getName()
					+ " with value:" + value;
			throw new RuntimeException(errStr, e);
		}
	}

	/**
	 * Class.getMethod finds only public methods, inherited ones included. For a setter it tries
	 * the exact class first, then the unwrapped type: MethodType(Integer).unwrap() gives int. A
	 * class that is not a wrapper unwraps to itself, so the second lookup repeats the first and
	 * fails again.
	 */
	private Method getMethod(Object bean, String propertyName, boolean isSetMethod, String paramType)
			throws NoSuchMethodException, ClassNotFoundException {
		Class clazz = bean.getClass();
		String methodName = getMethodName(propertyName, isSetMethod);
		try {
			if (isSetMethod) {
				Class typeClass = Class.forName(paramType);
				try {
					return bean.getClass().getMethod(methodName,typeClass);
				} catch (NoSuchMethodException e) {
					return bean.getClass().getMethod(methodName, MethodType.methodType(typeClass).unwrap().returnType());
				}
			}
			return bean.getClass().getMethod(methodName);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			// The method name is prepended to a fixed message before rethrowing.
			throw new NoSuchMethodException(methodName+"\u93c2\u89c4\u7876\u935a\u5d84\u7b09\u701b\u6a3a\u6e6a\u9286?");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new ClassNotFoundException(paramType+"\u7eeb\u8bf2\u6095\u6d93\u5d85\u74e8\u9366\u3123??");
		}
		return null;
	}

	/**
	 * Capitalises only the first character, so "userName" becomes "getUserName" or "setUserName".
	 * An empty name throws StringIndexOutOfBoundsException from substring.
	 */
	private static String getMethodName(String propertyName, boolean isSetMethod) {
		String prefix = null;
		if (isSetMethod) {
			prefix = "set";
		} else {
			prefix = "get";
		}
		String first = propertyName.substring(0, 1).toUpperCase();
		String suffix = propertyName.substring(1, propertyName.length());
		return prefix + first + suffix;
	}

	/**
	 * 获得Bean中的所有属性（仅private修饰)，没有时返回null
	 */
	public static String[] getPropertyNames(Object bean) {
		List<String> propertyList = getFieldNameNoPrivate(bean);
		// Returns null rather than an empty array when no field qualifies.
		if (propertyList.size() > 0) {
			String[] propertyNames = new String[propertyList.size()];
			for(int propertyIndex = 0; propertyIndex < propertyList.size() ; propertyIndex++){
				propertyNames[propertyIndex] = propertyList.get(propertyIndex);
			}
			return propertyNames;
		} else {
			return null;
		}
	}
	
	private static final Object[] NULL_ARGUMENTS = {};

    /**
	 * 生成类的实例
	 * 
	 * @param clazz
	 */
	public static Object getInstance(Class clazz) {
		try {
			// Needs an accessible no-argument constructor. Instantiation and access failures
			// become IllegalArgumentException.
			return clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("\u6d7c\u72b2\u53c6\u9428\u52eb\u5f2c\u93c1\u626e\u88ab\u93c3\u72b3\u7876\u6769\u6d9c\ue511\u7039\u70b0\u7de5\u9356?");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("\u6d7c\u72b2\u53c6\u6d93\u5d85\u608e\u5a09\u66de\u5f2c\u93c1?");
		}

	}
	
	
    /**
     * 返回该类中修饰符仅为private的属性名
     */
    public static List<String> getFieldNameNoPrivate(Object bean) {
        List<String> propertyList = new ArrayList<String>();
        // Only fields declared on the runtime class itself are examined, not those of its
        // superclasses.
        for(Field field : bean.getClass().getDeclaredFields())  
        {  
            int fieldModifier =  field.getModifiers();
            // The whole modifier bitmask must equal PRIVATE, so a field such as "private final int
            // x" or a private static field is left out.
            switch(fieldModifier){
            case Modifier.PRIVATE: 
            	propertyList.add(field.getName());
            break;
            }        
        }  
        return propertyList;
    }
	
	
}
