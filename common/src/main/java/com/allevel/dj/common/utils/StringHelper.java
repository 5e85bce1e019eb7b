/*
 * Converts any object to its string form, mapping null to an empty string.
 */
package com.allevel.dj.common.utils;

//字符串辅助类
public class StringHelper
{
  //如果对象为空，则返回空字符串
  public static String getObjectValue(Object obj)
  {
    return obj == null ? "" : obj.toString();
  }
}
