/*
 * Exposes support-problem list, add, delete, detail and update operations to mobile clients as
 * POST endpoints, each reading a JSON body into DjSupportProbleminfoVO. Every handler passes that
 * body, or a field of it, straight to SupportProblemService and wraps the outcome with
 * successResult from BaseController. The controller holds no state beyond the injected service, so
 * the calls need no set order.
 */
package com.allevel.dj.party.controller;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.party.entity.DjSupportProbleminfo;
import com.allevel.dj.party.service.SupportProblemService;
import com.allevel.dj.party.vo.DjSupportProbleminfoVO;
import com.github.pagehelper.PageInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin//允许跨域
@RequestMapping(value = "page/support/problem/mobile")
public class SupportProblemMobileController extends BaseController {

    /**
     * Field-injected service that does all querying and persistence; the handlers add no logic
     * around it.
     */
    @Autowired
    SupportProblemService supportProblemService;

    /**
     * 问题列表
     */
    @RequestMapping(value = "getlist",method = RequestMethod.POST)
    public JsonResult<PageInfo<DjSupportProbleminfoVO>> selectList(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // The whole request VO goes to the service, which builds the paged result; PageInfo
        // carries the rows together with the page counters.
        PageInfo<DjSupportProbleminfoVO> problemPage = supportProblemService.selectList(djSupportProbleminfoVO);
        return successResult(problemPage);
    }

    /**
     * 新增问题
     */
    @RequestMapping(value = "addProblem", method = RequestMethod.POST)
    public JsonResult<?> addProblem(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // No return value is checked, so the client gets a plain success result whenever the
        // service call completes without throwing.
        supportProblemService.addProblem(djSupportProbleminfoVO);
        return successResult();
    }

    /**
     * 删除问题
     */
    @RequestMapping(value = "delProblem", method = RequestMethod.POST)
    public JsonResult<?> delProblem(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        // Only the ids field of the body is used for deletion; any other fields sent are ignored.
        supportProblemService.delProblem(djSupportProbleminfoVO.ids);
        return successResult();
    }

    /**
     * 查看问题详情
     */
    @RequestMapping(value = "getDetail",method = RequestMethod.POST)
    public JsonResult<DjSupportProbleminfo> selectDetail(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        DjSupportProbleminfo problem = supportProblemService.selectDetail(djSupportProbleminfoVO);
        return successResult(problem);
    }

    /**
     * 更新问题详情
     */
    @RequestMapping(value = "updateDetail",method = RequestMethod.POST)
    public JsonResult<?> updateDetail(@RequestBody DjSupportProbleminfoVO djSupportProbleminfoVO) {
        supportProblemService.updateDetail(djSupportProbleminfoVO);
        return successResult();
    }

}
