/*
 * Serves POST endpoints under page/support/problem that list, add, delete, show and edit
 * common-problem entries. Each one binds the body to DjSupportProbleminfoVO and passes it, or only
 * its ids, to SupportProblemService. None of the handlers catch exceptions, unlike the question
 * and home page controllers. A service failure therefore reaches the framework's error handling
 * and skips the success log.
 */
package com.allevel.dj.party.controller;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.party.entity.DjSupportProbleminfo;
import com.allevel.dj.party.service.SupportProblemService;
import com.allevel.dj.party.vo.DjSupportProbleminfoVO;
import com.github.pagehelper.PageInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述: 应用问题相关
 */
@RestController
@CrossOrigin
@RequestMapping("page/support/problem")
public class SupportProblemController extends BaseController{
    private static final Logger log = LoggerFactory.getLogger(SupportProblemController.class);

    @Autowired
    SupportProblemService supportProblemService;

    @RequestMapping(value = "getlist",method = RequestMethod.POST)
    public JsonResult<PageInfo<DjSupportProbleminfoVO>> selectList(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // The whole VO serves as the query, and the service returns a PageInfo page of VOs.
        PageInfo<DjSupportProbleminfoVO> problemPage = supportProblemService.selectList(djSupportProbleminfoVO);
        log.info("常见问题管理查询列表成功");
        return successResult(problemPage);
    }

    @RequestMapping(value = "addProblem",method = RequestMethod.POST)
    public JsonResult<?> addProblem(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        supportProblemService.addProblem(djSupportProbleminfoVO);
        log.info("新增常见问题成功");
        return successResult();
    }

    @RequestMapping(value = "delProblem",method = RequestMethod.POST)
    public JsonResult<?> delProblem(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // Only the ids list is read from the body; every other field is ignored.
        supportProblemService.delProblem(djSupportProbleminfoVO.getIds());
        log.info("删除常见问题成功");
        return successResult();
    }

    @RequestMapping(value = "getDetail",method = RequestMethod.POST)
    public JsonResult<DjSupportProbleminfo> selectDetail(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // Answers the entity type instead of the VO, so the response carries the stored fields.
        DjSupportProbleminfo problem = supportProblemService.selectDetail(djSupportProbleminfoVO);
        log.info("查看解决方式成功");
        return successResult(problem);
    }

    @RequestMapping(value = "updateDetail",method = RequestMethod.POST)
    public JsonResult<?> updateDetail(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // The VO is passed whole, and the service decides what is updated.
        supportProblemService.updateDetail(djSupportProbleminfoVO);
        log.info("编辑常见问题成功");
        return successResult();
    }



}
