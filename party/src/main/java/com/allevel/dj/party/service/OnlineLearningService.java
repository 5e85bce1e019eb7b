/*
 * Serves online-learning entries kept as parents and children, where a child's subColumn holds its
 * parent's id as a string. Reads page their results with PageHelper, which must be started just
 * before the mapper query it applies to. getList also attaches each parent's children for types
 * other than 1. Creation finds or creates a parent keyed by priColumn before inserting the entry.
 * Errors are logged and returned as failed JsonResults rather than thrown.
 */
package com.allevel.dj.party.service;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.common.utils.IdWorker;
import com.allevel.dj.party.entity.OnlineLearning;
import com.allevel.dj.party.repository.OnlineLearningMapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 在线学习管理模块
 *
 */
@SuppressWarnings("rawtypes")
@Service
public class OnlineLearningService {

	private static final Logger log = LoggerFactory.getLogger(OnlineLearningService.class);

	/**
	 * Allows only comma-separated column names, each optionally followed by ASC or DESC in any
	 * case. A name starts with a letter or underscore and holds letters, digits, underscores and
	 * dots. "CREATE_TIME desc, ID" matches; anything with quotes, semicolons or parentheses does
	 * not.
	 */
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
			"^\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?)*\\s*$");
	
	@Autowired
	private OnlineLearningMapper onlineLearningMapper;

	/**
	 * 获取列表(一级节点或明细)
	 *
	 */
	@SuppressWarnings({ "unchecked" })
	public JsonResult<?> getList(OnlineLearning paramEntity) throws Exception {
		BigDecimal userId = BaseContextHandler.getDecimalUserID();
		log.info("userid:" + userId + " OnlineLearningService getList IN ");
		try {
			Long type = paramEntity.getType();
			String title = paramEntity.getTitle();
			// 类型只允许 1~3
			if (null == type || type <= 0 || type > 3){
				log.info("userid:" + userId + " OnlineLearningService getList type <=0 ");
				return JsonResult.error(ReturnEnum.FAILURE, "type <=0");
			} 
			// Paging applies to the next mapper query, newest first, then by id. It is started
			// after the type check, so a refused request leaves no paging for the thread's next query.
			PageHelper.startPage(paramEntity.getPageNo(), paramEntity.getPageSize(),
					" CREATE_TIME DESC,ID ASC ");
			List<OnlineLearning> retList = onlineLearningMapper.selectByType(paramEntity);

			// 类型不为1时有两级,赋值子节点(二级节点)
			if (type != 1) {
				// For types 2 and 3, each parent on this page gets its children, found by its id
				// as subColumn.
				for (OnlineLearning forEntity : retList) {
					OnlineLearning param = new OnlineLearning();
					param.setSubColumn(String.valueOf(forEntity.getId()));
					param.setTitle(title);
					// Each child query needs its own startPage because the setting is used up by
					// one query. Children are the first page of the parent's page size, whichever
					// page of parents this is, and are filtered by the same title.
					PageHelper.startPage(1, paramEntity.getPageSize(),
							" CREATE_TIME DESC,ID ASC ");
					List<OnlineLearning> retSubList = onlineLearningMapper.selectBySubId(param);
					forEntity.setNodes(retSubList);
				}
			}
			// retList is the list returned by the paged query, so PageInfo takes the parent total
			// and page counts from it; children do not change them.
			PageInfo<OnlineLearning> page = new PageInfo(retList);
			return JsonResult.success(page);
		} catch (Exception e) {
			log.error(" OnlineLearningService getList Exception :" + e);
			// Exceptions become failed results, so callers receive no throw despite the throws
			// clause.
			return JsonResult.error(ReturnEnum.FAILURE, e);
		}
	}
	
	/**
	 * 获取列表（二级）
	 *
	 */
	@SuppressWarnings({ "unchecked" })
	public JsonResult<?> getListById(OnlineLearning paramEntity) throws Exception {
		BigDecimal userId = BaseContextHandler.getDecimalUserID();
		log.info("userid:" + userId + " OnlineLearningService getListById IN ");
		try {
			// Pages the children of paramEntity's id. A caller-supplied ordering is passed only if
			// checkOrderBy accepts it; otherwise null is passed.
			PageHelper.startPage(paramEntity.getPageNo(), paramEntity.getPageSize(),
					checkOrderBy(paramEntity.getOrderBy()));
			paramEntity.setSubColumn(String.valueOf(paramEntity.getId()));
			List<OnlineLearning> retList = onlineLearningMapper.selectBySubId(paramEntity);
			PageInfo<OnlineLearning> page = new PageInfo(retList);
			return JsonResult.success(page);
		} catch (Exception e) {
			log.error(" OnlineLearningService getListById Exception :" + e);
			return JsonResult.error(ReturnEnum.FAILURE, e);
		}
	}

	/**
	 * Returns the ordering unchanged when it fits ORDER_BY_PATTERN, and null otherwise, including
	 * for null input.
	 */
	private static String checkOrderBy(String orderBy) {
		if (orderBy == null || !ORDER_BY_PATTERN.matcher(orderBy).matches()) {
			return null;
		}
		return orderBy;
	}

	public JsonResult<?> getDetail(OnlineLearning paramEntity) throws Exception {
		BigDecimal userId = BaseContextHandler.getDecimalUserID();
		log.info("userid:" + userId + " OnlineLearningService getDetail IN ");
		try {
			// Looks up a single entry by id with no paging.
			OnlineLearning retEntity = onlineLearningMapper.selectDetail(paramEntity.getId());

			return JsonResult.success(retEntity);
		} catch (Exception e) {
			log.error(" OnlineLearningService getDetail Exception :" + e);
			return JsonResult.error(ReturnEnum.FAILURE, e);
		}
	}

	/**
	 * 发表
	 */
	@Transactional(rollbackFor = Exception.class)
	public JsonResult<?> create(OnlineLearning paramEntity) {
		BigDecimal userId = BaseContextHandler.getDecimalUserID();
		log.info("userid:" + userId + " OnlineLearningService create IN ");
		try {

			String priColumn = paramEntity.getPriColumn();
			// With a non-empty priColumn, the entry becomes a child. An existing parent with that
			// priColumn is reused and its type replaces the request's type. Otherwise a new parent
			// with a fresh id and the request's type is inserted first. With no priColumn, the
			// entry is inserted alone.
			if (null != priColumn && !"".equals(priColumn)) {
				// 检查是否已经存在该类型
				OnlineLearning retEntity = onlineLearningMapper.selectBypriColumn(priColumn);
				if (null == retEntity) {
					OnlineLearning priEntity = new OnlineLearning();
					BigDecimal key = IdWorker.getInstance().nextId();
					priEntity.setId(key);
					priEntity.setCreateTime(new Date());
					priEntity.setCreateUserid(userId);
					priEntity.setPriColumn(priColumn);
					priEntity.setType(paramEntity.getType());
					onlineLearningMapper.insertSelective(priEntity);
					paramEntity.setSubColumn(String.valueOf(key));
					paramEntity.setType(paramEntity.getType());
				} else {
					paramEntity.setSubColumn(String.valueOf(retEntity.getId()));
					paramEntity.setType(retEntity.getType());
				}
			}

			// Id, creation time and creator are always set here, overriding any values sent by the
			// caller.
			paramEntity.setId(IdWorker.getInstance().nextId());
			paramEntity.setCreateTime(new Date());
			paramEntity.setCreateUserid(userId);
			onlineLearningMapper.insertSelective(paramEntity);

			return JsonResult.success();
		} catch (Exception e) {
			log.error("userid:" + userId + " OnlineLearningService create Exception :" + e);
			// The error is answered, not thrown, so the rows written so far are rolled back here.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return JsonResult.error(ReturnEnum.FAILURE, e);
		}
	}
}
