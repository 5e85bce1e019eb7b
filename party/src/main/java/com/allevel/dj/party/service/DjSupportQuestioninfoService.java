/*
 * Manages user support questions. It creates them from the admin side or the home page, updates
 * and batch-deletes them, and reads details and paged lists. It can also write every matching
 * question into an Excel sheet. Everything goes through DjSupportQuestioninfoMapper. Three remote
 * APIs fill in data: the current member's name, SAP number and org come from PartyMemApi, file
 * name and type come from PartyFileApi, and dictionary labels for module type and question source
 * come from BasicConfigApi. The acting user id always comes from BaseContextHandler.
 */
package com.allevel.dj.party.service;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.code.CodeConstants;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.BeanMapper;
import com.allevel.dj.common.utils.IdWorker;
import com.allevel.dj.party.api.BasicConfigApi;
import com.allevel.dj.party.api.PartyFileApi;
import com.allevel.dj.party.api.PartyMemApi;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.utils.JsonUtils;
import com.allevel.dj.party.entity.DjSupportQuestioninfo;
import com.allevel.dj.party.repository.DjSupportQuestioninfoMapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DjSupportQuestioninfoService {

	private static final Logger log = LoggerFactory.getLogger(DjSupportQuestioninfoService.class);

	/**
	 * Accepts one identifier starting with a letter or underscore, optionally followed by ASC/DESC
	 * and then NULLS FIRST/LAST. For example, "t.create_time desc nulls last" matches, while "1"
	 * does not because it starts with a digit.
	 */
	private static final String ORDER_BY_ITEM = "[A-Za-z_][A-Za-z0-9_.$]*(\\s+(ASC|DESC))?(\\s+NULLS\\s+(FIRST|LAST))?";

	/**
	 * Anchored on both ends and case-insensitive. It allows a comma-separated list of items, so "a
	 * DESC, b" passes, but anything else in the string fails the whole match.
	 */
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
			"^\\s*" + ORDER_BY_ITEM + "(\\s*,\\s*" + ORDER_BY_ITEM + ")*\\s*$", Pattern.CASE_INSENSITIVE);

	@Autowired
	private DjSupportQuestioninfoMapper questioninfoMapper;

	@Autowired
	private PartyMemApi partyMemApi;

	@Autowired
	private BasicConfigApi basicConfigApi;

	@Autowired
	private PartyFileApi partyFileApi;

	/**
	 * The admin-side create only stamps id, creator, time and the not-deleted flag; all other
	 * fields come from the caller. If the context holds no numeric user id, new BigDecimal throws
	 * before anything is inserted.
	 */
	public void createQuestionInfo(DjSupportQuestioninfo questioninfo) throws Exception{
		String userId = BaseContextHandler.getUserID();
		questioninfo.setId(IdWorker.getInstance().nextId());
		questioninfo.setCreateUserid(new BigDecimal(userId));
		questioninfo.setCreateTime(new Date());
		questioninfo.setIsDelete("0");
		questioninfoMapper.insertSelective(questioninfo);
	}

	/**
	 * The home-page create also forces status "01", which exportUserAsk labels as unprocessed. It
	 * copies the submitter's name, SAP number and org from the member service.
	 */
	public void homeCreateQuestionInfo(DjSupportQuestioninfo questioninfo) throws Exception{
		String userId = BaseContextHandler.getUserID();
		questioninfo.setId(IdWorker.getInstance().nextId());
		questioninfo.setCreateTime(new Date());
		questioninfo.setIsDelete("0");
		questioninfo.setQuestionStatus("01");
		//查询提交人信息
		JSONObject jsonObject = getMemberInfo();
		//提报人名称
		String submitterName = jsonObject.get("realName")==null?null:jsonObject.get("realName").toString();
		//提报人工号
		String sapNo = jsonObject.get("sapNo")==null?null:jsonObject.get("sapNo").toString();
		//获取组织机构信息
		Map orgInfo = (Map)jsonObject.get("org");
		if(Objects.nonNull(orgInfo)&&!orgInfo.isEmpty()){
			String orgCode = orgInfo.get("orgCode")==null?null:orgInfo.get("orgCode").toString();
			String orgName = orgInfo.get("orgName")==null?null:orgInfo.get("orgName").toString();
			questioninfo.setSubmitterOrgcode(orgCode);
			questioninfo.setSubmitterOrgname(orgName);
		}
		// The creator is stamped only after the member lookup. A failure there therefore stops the
		// method before any insert happens.
		questioninfo.setCreateUserid(new BigDecimal(userId));
		questioninfo.setSubmitterName(submitterName);
		questioninfo.setSubmitterSapno(sapNo);
		questioninfoMapper.insertSelective(questioninfo);
	}

	/**
	 * Asks PartyMemApi for the current member by sending an empty JSON object. A null result, an
	 * unsuccessful result or a FAILURE error code raises FAILURE_GET_USER_INFO.
	 */
	private JSONObject getMemberInfo() {
		try {
			JSONObject jsonObject = new JSONObject();
			JsonResult<JSONObject> result = partyMemApi.getMemInfo(jsonObject);
			//判断接口错误
			if(Objects.isNull(result)){
				throw new BusiException(HomePageEnum.FAILURE_GET_USER_INFO);
			}else if(!result.isSuccess()||CodeConstants.FAILURE.equals(result.getErrorCode())){
				throw new BusiException(HomePageEnum.FAILURE_GET_USER_INFO);
			}
			log.info(" 查询人员信息:"+"成功");
			return result.getData();
		} catch (Exception e) {
			log.error("查询人员信息:"+"失败");
			// This catch also wraps the BusiExceptions thrown above, so callers see
			// FAILURE_GET_USER_INFO for every failure, whether from the remote call or from the
			// checks.
			throw new BusiException(e, HomePageEnum.FAILURE_GET_USER_INFO);
		}
	}

	//批量删除
	public void deleteQuestionByIds(List<BigDecimal> ids) throws Exception{
		// A null or empty id list throws a plain Exception with no message; otherwise all ids go
		// to the mapper in one batch call.
		if(Objects.nonNull(ids)&&!ids.isEmpty()){
			questioninfoMapper.deleteQuestionByBatch(ids);
		}else{
			throw new Exception();
		}
    }
    
	//更新
	public void updateQuestion(JSONObject jsonObject) throws Exception{
		String userId = BaseContextHandler.getUserID();
		DjSupportQuestioninfo questioninfo = BeanMapper.map(jsonObject, DjSupportQuestioninfo.class);
		questioninfo.setUpdateTime(new Date());
		questioninfo.setUpdateUserid(new BigDecimal(userId));
		//处理人名称，处理人工号
		JSONObject memberInfo = getMemberInfo();
		String handlerName = memberInfo.get("realName")==null?null:memberInfo.get("realName").toString();
		String sapNo = memberInfo.get("sapNo")==null?null:memberInfo.get("sapNo").toString();
		questioninfo.setHandlerName(handlerName);
		questioninfo.setHandlerSapno(sapNo);
		questioninfoMapper.updateByPrimaryKeySelective(questioninfo);
	}
	
    //查询详情
	public DjSupportQuestioninfo selectQuestionById(BigDecimal id) throws Exception{
	    // The detail view adds the attached file's name and type and the module type label on top
	    // of the stored row.
	    DjSupportQuestioninfo questioninfo = questioninfoMapper.selectByPrimaryKey(id);
	    // No question has this id: there is no detail to fill.
	    if(questioninfo == null){
	        return null;
	    }
        // getFileInfo never returns null, and it fills both keys whenever it returns any. A
        // non-empty map therefore has both values that the next lines read.
        Map fileMap = getFileInfo(questioninfo.getFileId());

        if(!fileMap.isEmpty()){
            questioninfo.setFileName(fileMap.get("fileName").toString());
            questioninfo.setFileType(fileMap.get("fileType").toString());
        }
        // A missing dictionary entry or a failed call yields the fallback label instead of an
        // exception.
        questioninfo.setModuleTypeStr(getDictCodeToValue(questioninfo.getModuleType()));
        return questioninfo;
    }

	//管理员查看用户提问列表
    public PageInfo<DjSupportQuestioninfo> selectQuestionByCondition(DjSupportQuestioninfo questioninfo) throws Exception{
        //创建分页
		PageHelper.startPage(questioninfo.getPageNo(), questioninfo.getPageSize(), checkOrderBy(questioninfo.getOrderBy()));
		
		List<DjSupportQuestioninfo> list = questioninfoMapper.selectQuestionByCondition(questioninfo);
		if(list!=null&&!list.isEmpty()) {
			for(int i=0;i<list.size();i++) {
				DjSupportQuestioninfo quesInfo = list.get(i);
				String moduleTypeStr = getDictCodeToValue(quesInfo.getModuleType());
				quesInfo.setModuleTypeStr(moduleTypeStr);
			}
		}
		return new PageInfo<DjSupportQuestioninfo>(list);
    }

	/**
	 * 校验排序字段，只允许列名及排序方向
	 */
	private String checkOrderBy(String orderBy) {
		// Null or blank input is passed through unchanged, and no validation is applied to it.
		if (orderBy == null || orderBy.trim().isEmpty()) {
			return orderBy;
		}
		if (!ORDER_BY_PATTERN.matcher(orderBy).matches()) {
			throw new BusiException(HomePageEnum.HOMEPAGE_ILLEGAL_ARGUMENT);
		}
		return orderBy;
	}

	/**
	 * 获取处理人信息
	 * @return
	 */
	public List<String> getHandlerName() {
		List<String> list = new ArrayList<>();
		try {
			// Any mapper failure is rethrown as a BusiException with FAILURE_GET_USER_INFO.
			list = questioninfoMapper.getHandlerName();
		} catch (Exception e) {
			log.error("获取处理人信息:"+"失败");
			throw new BusiException(e, HomePageEnum.FAILURE_GET_USER_INFO);
		}
		return list;
	}
    
    /**
     * Fills sheet 0 of the caller's workbook with every question that matches, without paging. It
     * writes one row per question and 15 columns. Question i goes to row i+2, so rows 0 and 1 stay
     * untouched, and column 0 holds i+1: the first question lands in row 2 with number 1.
     */
    public void exportUserAsk(HSSFWorkbook workbook, DjSupportQuestioninfo quesInfo) {
		//查询用户提问文档信息
		List<DjSupportQuestioninfo> list = new ArrayList<DjSupportQuestioninfo>();
		try {
			list = questioninfoMapper.selectQuestionByCondition(quesInfo);	
			for(int i=0;i<list.size();i++) {
				String queStatus = null;
				//问题来源
    			String quesOrigin = getDictCodeToValue(list.get(i).getQuestionFrom());
    			//终端类型
    			String termTypeName = "01".equals(list.get(i).getTerminalType())?"PC端":"移动端";
    			//问题描述
    			String questionDescribe = list.get(i).getQuestionDescribe();
    			//所属模块
    			String moduleTypeName = getDictCodeToValue(list.get(i).getModuleType());
    			//提交人
    			String submitterName = list.get(i).getSubmitterName();
    			//工号
    			String submitterSapno = list.get(i).getSubmitterSapno();
    			String submitterOrgname = list.get(i).getSubmitterOrgname();
    			//手机号
    			String submitterPhone = list.get(i).getSubmitterPhone();
    			//电话号码
    			String submitterTel = list.get(i).getSubmitterTel();
    			//邮箱
    			String submitterEmail = list.get(i).getSubmitterEmail();
    			//问题状态
    			String questionStatus = list.get(i).getQuestionStatus();
    			// A null or empty status leaves the status cell blank. "01" maps to unprocessed
    			// and "02" to in progress. Every other value is labelled processed.
    			if(questionStatus!=null&&!"".equals(questionStatus)) {
    				if(questionStatus=="01"|| "01".equals(questionStatus)) {
        				queStatus = "未处理";
        			}else if(questionStatus=="02" ||"02".equals(questionStatus)) {
        				queStatus = "处理中";
        			}else{
        				queStatus = "已处理";
        			}
    			}
    			//处理人
    			String handlerName = list.get(i).getHandlerName();
    			//完成时间
    			String endTime = list.get(i).getEndTime();
    			//备注
    			String remarks = list.get(i).getRemarks();
    			// getSheetAt throws if the workbook has no sheet; like every error in this loop,
    			// that is rethrown as FAILURE. Rows already written stay in the workbook.
    			HSSFSheet sheet = workbook.getSheetAt(0);
    			HSSFRow Row = sheet.createRow(i+2);
    			HSSFCell cell = null;
    			cell = Row.createCell(0);
    			cell.setCellValue(i+1);
    			cell = Row.createCell(1);
    			cell.setCellValue(quesOrigin);
    			cell = Row.createCell(2);
    			cell.setCellValue(termTypeName);
    			cell = Row.createCell(3);
    			cell.setCellValue(questionDescribe);
    			cell = Row.createCell(4);
    			cell.setCellValue(moduleTypeName);
    			cell = Row.createCell(5);
    			cell.setCellValue(submitterName);
    			cell = Row.createCell(6);
    			cell.setCellValue(submitterSapno);
    			cell = Row.createCell(7);
    			cell.setCellValue(submitterOrgname);
    			cell = Row.createCell(8);
    			cell.setCellValue(submitterPhone);
    			cell = Row.createCell(9);
    			cell.setCellValue(submitterTel);
    			cell = Row.createCell(10);
    			cell.setCellValue(submitterEmail);
    			cell = Row.createCell(11);
    			cell.setCellValue(queStatus);
    			cell = Row.createCell(12);
    			cell.setCellValue(handlerName);
    			cell = Row.createCell(13);
    			cell.setCellValue(endTime);
    			cell = Row.createCell(14);
    			cell.setCellValue(remarks);
    		}
		} catch (Exception e) {
			log.error("用户提问管理导出:"+"失败");
			throw new BusiException(e, HomePageEnum.FAILURE);
		}
	}
    
	 /**
     * 获取文件信息
     * @return
     */
    private Map<String,String> getFileInfo(BigDecimal fileId){
        Map<String, String> map = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("id", fileId);
        //调用微服务接口
        JsonResult<JSONObject> result = partyFileApi.getFile(obj);
        if (result == null || !CodeConstants.OK.equals(result.getErrorCode())|| result.getData()==null) {
            log.info("微服务接口返回错误");
        }else{
            Map<String, Object> apiMap = JsonUtils.jsonToMap(result.getData().toJSONString());
            if(apiMap.isEmpty()||!apiMap.containsKey("fileName")||!apiMap.containsKey("fileType")||apiMap.get("fileName")==null||apiMap.get("fileType")==null){
                log.info("微服务接口返回错误");
            }else{
                map.put("fileName",apiMap.get("fileName").toString());
                map.put("fileType",apiMap.get("fileType").toString());
            }
        }
        return map;
    }
	
	/**
     * 根据字典编码获取字典值，获取不到时返回"未知"
     * @return
     */
    public String getDictCodeToValue(String code) {
    String dictValue = "未知";
    JSONObject obj = new JSONObject();
    obj.put("dictValueCode", code);
    //调用微服务接口
    JsonResult<JSONObject> result = basicConfigApi.getDictCodeToValue(obj);
    if (result == null || !CodeConstants.OK.equals(result.getErrorCode())|| result.getData()==null) {
        log.info("微服务接口返回错误");
    }else{
        Map<String, Object> apiMap = JsonUtils.jsonToMap(result.getData().toJSONString());
        if(apiMap.isEmpty()||!apiMap.containsKey("dictValue")||apiMap.get("dictValue")==null||"".equals(apiMap.get("dictValue"))){
            log.info("微服务接口返回错误");
        }else{
            dictValue=apiMap.get("dictValue").toString();
        }
    }
    return dictValue;
    }
}
