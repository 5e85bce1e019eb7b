/*
 * Manages frequently asked question records: paged listing with dictionary labels, soft deletion,
 * creation, update and detail lookup with attachment info. selectList maps the request onto the
 * entity, starts PageHelper paging, queries the mapper and then fills each row's display names
 * through remote dictionary lookups. When a plain user runs the listing, it also records the
 * search through SupportSearchService. delProblem and updateDetail both go through updateProblem,
 * so every change stamps the update time and the current user. selectDetail adds the attachment's
 * file name and type from the file service to the row it reads.
 */
package com.allevel.dj.party.service;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.code.CodeConstants;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.BeanMapper;
import com.allevel.dj.common.utils.IdWorker;
import com.allevel.dj.common.utils.PageUtils;
import com.allevel.dj.party.api.BasicConfigApi;
import com.allevel.dj.party.api.PartyFileApi;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.utils.JsonUtils;
import com.allevel.dj.party.entity.DjSupportProbleminfo;
import com.allevel.dj.party.repository.DjSupportProbleminfoMapper;
import com.allevel.dj.party.vo.DjSupportProbleminfoVO;
import com.allevel.dj.party.vo.DjSupportSearchinfoVO;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @describe  常见问题管理功能service
 *
 */
@Service
public class SupportProblemService {
  private static final Logger log = LoggerFactory.getLogger(SupportProblemService.class);
  /**
   * Allows one or more comma-separated column names made of letters, digits, underscores and dots,
   * each optionally followed by asc or desc in any case. For example "create_time DESC, id"
   * matches, while anything holding spaces inside a name, quotes or semicolons does not.
   */
  private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
      "^[A-Za-z0-9_.]+(\\s+(?i:asc|desc))?(\\s*,\\s*[A-Za-z0-9_.]+(\\s+(?i:asc|desc))?)*$");
  @Autowired
  DjSupportProbleminfoMapper djSupportProbleminfoMapper;
  @Autowired
  SupportSearchService supportSearchService;
  @Autowired
  BasicConfigApi baseConfigApi;
  @Autowired
  private PartyFileApi partyFileApi;
  
  /**
   * 
   * 〈一句话功能简述〉查询
   */
  public PageInfo<DjSupportProbleminfoVO> selectList(DjSupportProbleminfoVO djSupportProbleminfoVO){
    DjSupportProbleminfo info = BeanMapper.map(djSupportProbleminfoVO, DjSupportProbleminfo.class);
    // PageHelper pages the next query run on this thread, so the mapper call must be the first
    // query after startPage; the order clause is passed through checkOrderBy first.
    PageHelper.startPage(djSupportProbleminfoVO.pageNo, djSupportProbleminfoVO.pageSize, checkOrderBy(djSupportProbleminfoVO.orderBy));
    List<DjSupportProbleminfo> list = new ArrayList<>();
    DjSupportSearchinfoVO search = new DjSupportSearchinfoVO();
    // Any failure is logged and rethrown as a query failure.
    try {
      list = djSupportProbleminfoMapper.selectList(info);
      // Each row makes two remote dictionary calls, so a page of 10 rows makes 20 calls; a failed
      // lookup leaves the label "未知" rather than failing the listing.
      for(DjSupportProbleminfo li:list) {
        li.setModuleTypeName(getDictCodeToValue(li.getModuleType()));//模块类型
        // Only the code "01" is shown as PC; any other value, including null, is shown as mobile.
        li.setTerminalTypeName("01".equals(li.getTerminalType())?"PC端":"移动端");//发布终端
        li.setProblemTypeName(getDictCodeToValue(li.getProblemType()));//问题类型
      }  
      log.info("常见问题管理功能查询成功");
      if("user".equals(djSupportProbleminfoVO.getUserType())) {//如果是普通用户界面访问，则记录搜索日志
        search.setSearchContent(djSupportProbleminfoVO.getSearchContent());
        // The result flag reflects only the current page: "1" if it has any row, "0" if it is
        // empty.
        search.setSearchResult(list.isEmpty()?"0":"1");
        search.setTerminalType(djSupportProbleminfoVO.getTerminalType());
        supportSearchService.addSearchLog(search);
      }
    }catch(Exception e) {
      log.error("常见问题管理功能查询异常",e);
      throw new BusiException(e, HomePageEnum.HOMEPAGE_QUERY_FAILURE);
    }
    List<DjSupportProbleminfoVO> newList = BeanMapper.mapList(list, DjSupportProbleminfoVO.class);
    // rowPage is built from the list the mapper returned, which carries PageHelper's totals; the
    // mapped newList alone does not.
    PageInfo<DjSupportProbleminfo> rowPage = new PageInfo<>(list);
    PageInfo<DjSupportProbleminfoVO> voPage = new PageInfo<>(newList);
    // The list is set again after conversion so the returned page holds the mapped VO rows
    // together with the totals from rowPage.
    voPage = PageUtils.convertPageInfo(rowPage,voPage);
    voPage.setList(newList);
    return voPage;
  }

  /**
   * Returns null or blank input unchanged (blank is not trimmed), the trimmed text when it matches
   * ORDER_BY_PATTERN, and null otherwise, which leaves the query without an order clause.
   */
  private static String checkOrderBy(String orderBy) {
    if (orderBy == null || orderBy.trim().isEmpty()) {
      return orderBy;
    }
    return ORDER_BY_PATTERN.matcher(orderBy.trim()).matches() ? orderBy.trim() : null;
  }
  /**
   * 
   * 〈一句话功能简述〉删除
   */
  public int delProblem(BigDecimal[] id) {
        
    // Rows are soft-deleted one at a time by setting isDelete to "1" through updateProblem, so
    // each one also gets the update time and user; an empty array does nothing.
    for(int i = 0; i <id.length; i++) {
      DjSupportProbleminfoVO info = new DjSupportProbleminfoVO();
      info.setId(id[i]);
      info.setIsDelete("1");
      updateProblem(info); //更新删除标志  
    }
    // Returns 0 whatever the per-row update counts were.
    return 0;
  }
  //新增
  public int addProblem(DjSupportProbleminfoVO djSupportProbleminfoVO) {
    String userId = BaseContextHandler.getUserID();
    DjSupportProbleminfo info = BeanMapper.map(djSupportProbleminfoVO, DjSupportProbleminfo.class);
    info.setCreateTime(new Date());
    // The user id from the request context must be numeric text, or the BigDecimal constructor
    // throws before any insert.
    info.setCreateUserid(new BigDecimal(userId));
    info.setIsDelete("0");
    // New rows always start not deleted and get their id from IdWorker; any id in the incoming VO
    // is overwritten.
    info.setId(IdWorker.getInstance().nextId());
    return djSupportProbleminfoMapper.addProblem(info);
  }
  //修改
  public int updateProblem(DjSupportProbleminfoVO djSupportProbleminfoVO) {
    String userId = BaseContextHandler.getUserID();
    DjSupportProbleminfo info = BeanMapper.map(djSupportProbleminfoVO, DjSupportProbleminfo.class);
    info.setUpdateTime(new Date());
    info.setUpdateUserid(new BigDecimal(userId));
    return djSupportProbleminfoMapper.updateProblem(info);
  }
  
  /**
   * 〈一句话功能简述〉查看详情
   */
  public DjSupportProbleminfo selectDetail(DjSupportProbleminfoVO djSupportProbleminfoVO) {
    DjSupportProbleminfo info = BeanMapper.map(djSupportProbleminfoVO, DjSupportProbleminfo.class);
    DjSupportProbleminfo result = new DjSupportProbleminfo();
    try {
      // If the mapper finds no row, reading its file id throws; the catch only logs, so the method
      // then returns null instead of the empty entity.
      result = djSupportProbleminfoMapper.selectDetail(info);
      Map<String, String> fileMap = getFileInfo(result.getFileId());
      // getFileInfo fills either both keys or neither, so when the map is not empty both lookups
      // are non-null.
      if(!fileMap.isEmpty()) {//补充附件的文件名称与文件类型
        result.setFileName(fileMap.get("fileName").toString());
        result.setFileType(fileMap.get("fileType").toString());
      }
      log.info("常见问题管理功能查询成功");
    }catch(Exception e) {
      log.error("常见问题管理功能查询异常",e);
    }
    return result;
  }
  //修改
  public int updateDetail(DjSupportProbleminfoVO djSupportProbleminfoVO) {
    // Edits go through updateProblem, so the update time and user are stamped in the same way as
    // for deletion.
    return updateProblem(djSupportProbleminfoVO);
  }

/**
  * 
  * 〈一句话功能简述〉数据字典获取方法
  */
  public String getDictCodeToValue(String code) {
    // Stays "未知" unless the dictionary service answers OK with a non-empty dictValue; every
    // failure branch only logs and keeps this default.
    String dictValue = "未知";
    com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();//创建请求体对象
    obj.put("dictValueCode", code);
    JsonResult<com.alibaba.fastjson.JSONObject> result = baseConfigApi.getDictCodeToValue(obj);
    if(result != null && CodeConstants.OK.equals(result.getErrorCode()) && result.getData() != null) {
      Map<String,Object> apiMap = JsonUtils.jsonToMap(result.getData().toJSONString());//获取data中的字符串
      if(!apiMap.isEmpty() && apiMap.containsKey("dictValue")) {
        if(apiMap.get("dictValue")!=null && !"".equals(apiMap.get("dictValue"))) {
          dictValue = apiMap.get("dictValue").toString();
        }else {
          log.info("微服务接口返回错误");
        }
      }else {
        log.info("微服务接口返回错误");
      }
    }else { // 调用失败
      log.info("微服务接口返回错误");
    }
    return dictValue;
  }
  
  /**
   * Returns an empty map unless the file service answers OK with non-null fileName and fileType,
   * in which case both are put as strings.
   */
  private Map<String,String> getFileInfo (BigDecimal fileId){
    Map<String,String> map = new HashMap<>();
    com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
    obj.put("id", fileId);
    JsonResult<com.alibaba.fastjson.JSONObject> result = partyFileApi.getFile(obj);
    if(result != null && CodeConstants.OK.equals(result.getErrorCode()) && result.getData() != null) {
      Map<String,Object> apiMap = JsonUtils.jsonToMap(result.getData().toJSONString());//获取data中的字符串
      if(!apiMap.isEmpty() && apiMap.containsKey("fileName") && apiMap.containsKey("fileType")) {
        if(apiMap.get("fileName")!=null && apiMap.get("fileType")!=null) {
          map.put("fileName", apiMap.get("fileName").toString());
          map.put("fileType", apiMap.get("fileType").toString());
        }else {
          log.info("微服务接口返回错误");
        }
      }else {
        log.info("微服务接口返回错误");
      }
    }else { // 调用失败
      log.info("微服务接口返回错误");
    }
    return map;
}
}
