package com.allevel.dj.common.utils;

import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PageUtils {

    private static final String PAGE_MAP_KEY_TOTAL = "total";

    private static final String PAGE_MAP_KEY_ROWS = "rows";


    /**
     * convert pageInfo to map, if entity object don't need filter or exist object,
     * just use this function to finish transfer
     * here, attribute value of key "rows" just a simple List<T>
     *
     * @param pageInfo result of page
     * @return Map<String, Object>
     */
    public static Map<String, Object> convertPageInfoToMap(PageInfo<?> pageInfo) {
        Map<String, Object> result = new HashMap<>();
        if (Objects.isNull(pageInfo)) {
            return result;
        }
        result.put(PAGE_MAP_KEY_TOTAL, pageInfo.getTotal());
        result.put(PAGE_MAP_KEY_ROWS, pageInfo.getList());
        return result;
    }

    /**
     * convert pageInfo to map
     *
     * @param pageInfo result of page
     * @param dstClz   if all field of entity object are needed, just provide Object class
     *                 else if need to filter some field, need to provide Entity(entity object) Class
     * @return Map<String, Object>
     */
    public static Map<String, Object> convertPageInfoToMap(PageInfo<?> pageInfo, Class<?> dstClz) {
        Map<String, Object> result = convertPageInfoToMap(pageInfo);
        if (Objects.isNull(pageInfo) || result.get(PAGE_MAP_KEY_ROWS) == null) {
            return result;
        }
        result.put(PAGE_MAP_KEY_ROWS, BeanMapper.mapList(pageInfo.getList(), dstClz));
        return result;
    }

    /**
     * if some field need to project, please provide this method, entity object don't have implements Assignable
     *
     * @param pageInfo result of page
     * @param includes set of field need to project
     * @param dstClz   Entity class
     * @return Map<String, Object>
     */
    public static Map<String, Object> convertPageInfoToMap(PageInfo<?> pageInfo, Set<String> includes, Class<?> dstClz) {
        Map<String, Object> result = convertPageInfoToMap(pageInfo);
        if (Objects.isNull(pageInfo) || result.get(PAGE_MAP_KEY_ROWS) == null) {
            return result;
        }
        List<?> vos = BeanMapper.mapList(pageInfo.getList(), dstClz);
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

    /**
     * Wrapping the list in PageInfo picks up the paging totals that PageHelper records on it. The
     * properties are copied before setList, so the mapped vos replace the original entities and
     * are not overwritten.
     */
    public static PageInfo<?> getPageInfo(List<?> rows, Class<?> dstClz) {
        PageInfo<?> oldpageInfo = new PageInfo(rows);
        List<?> vos = BeanMapper.mapList(rows, dstClz);
        PageInfo toPageInfo = new PageInfo();
        PageUtils.convertPageInfo(oldpageInfo, toPageInfo);
        toPageInfo.setList(vos);
        return toPageInfo;
    }
}
