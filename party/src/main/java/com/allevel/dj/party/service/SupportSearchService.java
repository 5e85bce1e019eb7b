/*
 * Records and reports user searches of the support content. addSearchLog stamps a new record with
 * an id, time and user, looks up the user's organisation through the member service and inserts
 * the row only when an organisation code comes back. getSearchPage pages stored records with
 * PageHelper and turns terminal and result codes into display text in place. exportUserSearch
 * writes all matching records into the first sheet of a workbook supplied by the caller, one row
 * per record.
 */
package com.allevel.dj.party.service;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.code.CodeConstants;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.BeanMapper;
import com.allevel.dj.common.utils.IdWorker;
import com.allevel.dj.party.api.PartyMemApi;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.entity.DjSupportSearchinfo;
import com.allevel.dj.party.repository.DjSupportSearchinfoMapper;
import com.allevel.dj.party.utils.JsonUtils;
import com.allevel.dj.party.vo.DjSupportSearchinfoVO;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @describe  用户搜索管理功能service
 *
 */
@Service
public class SupportSearchService {
  private static final Logger log = LoggerFactory.getLogger(SupportSearchService.class);
  @Autowired
  DjSupportSearchinfoMapper djSupportSearchinfoMapper;
  @Autowired  //调用微服务接口
  private PartyMemApi api;
  private static final String MS_ERROR = "微服务接口返回错误";
  /**
   * Same rule as in SupportProblemService: comma-separated column names, each optionally followed
   * by asc or desc; checkOrderBy drops anything else to null.
   */
  private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
      "^[A-Za-z0-9_.]+(\\s+(?i:asc|desc))?(\\s*,\\s*[A-Za-z0-9_.]+(\\s+(?i:asc|desc))?)*$");

  private static String checkOrderBy(String orderBy) {
    if (orderBy == null || orderBy.trim().isEmpty()) {
      return orderBy;
    }
    return ORDER_BY_PATTERN.matcher(orderBy.trim()).matches() ? orderBy.trim() : null;
  }
  
  /**
   * 〈一句话功能简述〉新增搜索记录
   */
  public int addSearchLog(DjSupportSearchinfoVO djSupportSearchinfoVO) {
    String userId = BaseContextHandler.getUserID();
    DjSupportSearchinfo info = BeanMapper.map(djSupportSearchinfoVO, DjSupportSearchinfo.class);
    info.setCreateTime(new Date());
    info.setCreateUserid(new BigDecimal(userId));
    info.setIsDelete("0");
    info.setId(IdWorker.getInstance().nextId());
    // The user id is inserted unquoted into the JSON text, so it is read as a number; a
    // non-numeric id makes the parse fail.
    JsonResult<com.alibaba.fastjson.JSONObject> result = api.getMemInfo(com.alibaba.fastjson.JSONObject.parseObject("{\"userId\":"+userId+"}"));//根据当前登录用户id，查询组织编码
    // Each check below that fails logs MS_ERROR and returns 0 without inserting, so a search is
    // stored only when the member has an orgId and an org holding a non-empty orgCode.
    if(result != null && CodeConstants.OK.equals(result.getErrorCode()) ) {
      Map<String,Object> apiMap = JsonUtils.jsonToMap(result.getData().toJSONString());
      if(!apiMap.isEmpty() && apiMap.containsKey("orgId")){
        if(apiMap.get("orgId")!=null && !"".equals(apiMap.get("orgId"))) {
          Map<String,Object> orgMap = (Map<String,Object>) apiMap.get("org");
          if(!orgMap.isEmpty() && orgMap.containsKey("orgCode")) {
            //记录搜索人姓名、所在组织名称与组织编码
            if(orgMap.get("orgCode")!=null && !"".equals(orgMap.get("orgCode"))) {
              // A missing organisation name is stored as an empty string rather than null.
              String searchOrgname = orgMap.get("orgName") == null?"":orgMap.get("orgName").toString();
              String searchOrgcode = orgMap.get("orgCode") == null?"":orgMap.get("orgCode").toString();
              info.setSearchName(BaseContextHandler.getName());
              info.setSearchOrgcode(searchOrgcode);
              info.setSearchOrgname(searchOrgname);
              info.setSearchSapno(BaseContextHandler.getSap());
              // Returns the mapper's insert count.
              int i = djSupportSearchinfoMapper.addSearchLog(info);
              log.info("用户搜索新增成功");
              return i;
            }else {
              log.info(MS_ERROR);
              return 0;
            }
          }else {
            log.info(MS_ERROR);
            return 0;
          }
        }else {
          log.info(MS_ERROR);
          return 0;
        }
      }else {
        log.info(MS_ERROR);
        return 0;
      }
    }else {
      log.info(MS_ERROR);
      return 0;
    }
  }
  
  /**
   * 〈一句话功能简述〉分页查询用户搜索记录
   */
  public PageInfo<DjSupportSearchinfo> getSearchPage(DjSupportSearchinfo searchInfo) {
    List<DjSupportSearchinfo> list = new ArrayList<>(); 
    // Paging binds to the next query on this thread, so getUserSearch must follow startPage
    // directly.
    PageHelper.startPage(searchInfo.getPageNo(), searchInfo.getPageSize(), checkOrderBy(searchInfo.getOrderBy()));
    try {
      list = djSupportSearchinfoMapper.getUserSearch(searchInfo);
      // An empty page is returned as it is, with no codes to translate.
      if (list == null || list.isEmpty()) {
        return new PageInfo<>(list);
      }
      for (int i = 0; i < list.size(); i++) {
        DjSupportSearchinfo supSeaInfo = list.get(i);
        // Codes are replaced in the entity itself: "01" becomes PC and any other value mobile; "0"
        // becomes "无" and any other value "有".
        supSeaInfo.setTerminalType("01".equals(list.get(i).getTerminalType())?"PC端":"移动端");
        supSeaInfo.setSearchResult("0".equals(list.get(i).getSearchResult())?"无":"有");
      }
    } catch (Exception e) {
      throw new BusiException(e, HomePageEnum.HOMEPAGE_QUERY_FAILURE);
    }
    return new PageInfo<>(list);
  }
  
  /**
   * 〈一句话功能简述〉 导出用户搜索
   */
  public void exportUserSearch(HSSFWorkbook workbook, DjSupportSearchinfo searchInfo) {
    List<DjSupportSearchinfo> list = new ArrayList<>();
    try {
      // The search time is a date value, shown through this format.
      HSSFCellStyle dateStyle = workbook.createCellStyle();
      // Made once outside the loop so every date cell shares one style instead of adding a new
      // style per row.
      dateStyle.setDataFormat(workbook.createDataFormat().getFormat("yyyy-MM-dd HH:mm:ss"));
      // No startPage is called here, so every record matching searchInfo is exported.
      list = djSupportSearchinfoMapper.getUserSearch(searchInfo);//查询待导出的用户搜索记录
      for (int i = 0; i < list.size(); i++) {
        String termTypeName = "01".equals(list.get(i).getTerminalType())?"PC端":"移动端";
        String searchContent = list.get(i).getSearchContent();
        Date createTime = list.get(i).getCreateTime();
        String searchName = list.get(i).getSearchName();
        String searchResult = "0".equals(list.get(i).getSearchResult())?"无":"有";
        // The workbook must already have a sheet at index 0; rows 0 and 1 are left untouched.
        HSSFSheet sheet = workbook.getSheetAt(0);
        // Record i goes to row i+2 with sequence number i+1, so the first record lands on row 2
        // numbered 1.
        HSSFRow Row = sheet.createRow(i+2);// 创建一行
        HSSFCell cell = null;// 创建单元格
        cell = Row.createCell(0);// 创建单元格 （第一列）
        cell.setCellValue(i + 1);// 设置值（序号）
        cell = Row.createCell(1);// 创建单元格 （第二列）
        cell.setCellValue(termTypeName);// 设置值(搜索终端)
        cell = Row.createCell(2);// 创建单元格 （第三列）
        cell.setCellValue(searchContent);
        cell = Row.createCell(3);// 创建单元格 （第四列）
        cell.setCellValue(createTime);
        cell.setCellStyle(dateStyle);
        cell = Row.createCell(4);// 创建单元格 （第五列）
        cell.setCellValue(searchName);
        cell = Row.createCell(5);// 创建单元格 （第六列）
        cell.setCellValue(searchResult);             
      }
    } catch (Exception e) {
      log.error("用户搜索管理导出:失败");
      // Any failure, including a missing sheet, is logged without the cause and rethrown as a
      // general failure.
      throw new BusiException(e, HomePageEnum.FAILURE);
    }
}

}
