/*
 * Reshapes PageHelper PageInfo results. The convertPageInfoToMap overloads build a map with the
 * keys total and rows, and can map the rows to another class with BeanMapper and trim their fields
 * with JsonFieldFilter. getPageInfo rebuilds a PageInfo whose list holds the converted rows but
 * whose paging figures come from the original list.
 */
package com.allevel.dj.party.utils;

import com.allevel.dj.common.utils.BeanMapper;
import com.allevel.dj.common.utils.JsonFieldFilter;
import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PageUtils {
  private static final String PAGE_MAP_KEY_TOTAL = "total";
  private static final String PAGE_MAP_KEY_ROWS = "rows";

  public static Map<String, Object> convertPageInfoToMap(PageInfo<?> pageInfo) {
    Map<String, Object> result = new HashMap<String, Object>();
    // A null pageInfo gives an empty map with neither key, and the overloads below return that map
    // unchanged.
    if (Objects.isNull(pageInfo)) {
      return result;
    }
    result.put(PAGE_MAP_KEY_TOTAL, pageInfo.getTotal());
    result.put(PAGE_MAP_KEY_ROWS, pageInfo.getList());
    return result;
  }

  public static Map<String, Object> convertPageInfoToMap(PageInfo<?> pageInfo, Class<?> dstClz) {
    Map<String, Object> result = convertPageInfoToMap(pageInfo);
    if (Objects.isNull(pageInfo) || result.get(PAGE_MAP_KEY_ROWS) == null) {
      return result;
    }
    result.put(PAGE_MAP_KEY_ROWS, BeanMapper.mapList(pageInfo.getList(), dstClz));
    return result;
  }

  /**
   * 返回需要的字段
   */
  public static Map<String, Object> convertPageInfoToMap(PageInfo<?> pageInfo, Set<String> includes,
      Class<?> dstClz) {
    Map<String, Object> result = convertPageInfoToMap(pageInfo);
    if (Objects.isNull(pageInfo) || result.get(PAGE_MAP_KEY_ROWS) == null) {
      return result;
    }

    List<?> vos = BeanMapper.mapList(pageInfo.getList(), dstClz);
    // Fields are filtered only when includes is non-null and non-empty; otherwise the mapped rows
    // are kept whole.
    if (Objects.nonNull(includes) && includes.size() > 0) {
      JsonFieldFilter.filter(includes, vos);
    }
    result.put(PAGE_MAP_KEY_ROWS, vos);
    return result;
  }


  public static PageInfo convertPageInfo(PageInfo<?> pageInfo, PageInfo<?> toPageInfo) {
    BeanMapper.copy(pageInfo, toPageInfo);
    return toPageInfo;
  }

  public static PageInfo<?> getPageInfo(List<?> rows, Class<?> dstClz) {
    // PageInfo reads the paging data of the rows here, before they are converted to dstClz.
    PageInfo<?> oldpageInfo = new PageInfo<>(rows);
    List<?> vos = BeanMapper.mapList(rows, dstClz);
    PageInfo<Class<?>> toPageInfo = new PageInfo<>();
    // Copies every paging property, the list included, and the list is replaced with the converted
    // rows right after.
    PageUtils.convertPageInfo(oldpageInfo, toPageInfo);
    toPageInfo.setList((List) vos);
    return toPageInfo;
  }
}
