/*
 * Wraps an SLF4J logger so that each log call also records the caller's class, method and line
 * number. Every public method first calls beforelog, which reads the caller from a fresh stack
 * trace and puts it in the MDC under "method" and "lineNumber". It then logs and calls endlog,
 * which removes both keys. Exceptions are logged by their message only, never with their stack
 * trace.
 */
package com.allevel.dj.common.log;

import java.math.BigDecimal;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * @Description   日志处理类，用于将调用的方法和行号一同写入日志中
 **/
public class DJLogger {

    /**
     * The default constructor keeps a logger named after the runtime class of this object, so
     * output is named after the caller only when the Class constructor is used.
     */
    private Logger log = LoggerFactory.getLogger(getClass());

    public DJLogger() {
    }

    /**
     * Logs under the name of the class that asked for the logger.
     */
    public DJLogger(Class cls) {
        log = LoggerFactory.getLogger(cls);
    }

    public void debug(Exception e,String msg) {
        beforelog();
        log.debug("{},msg:{}",e.getMessage(),msg);
        endlog();
    }

    public void debug(String msg) {
        beforelog();
        log.debug(msg);
        endlog();
    }

    public void info(BigDecimal  id,String msg)  {
        beforelog();
        // A null id drops the "id:" prefix: id 42 with "saved" logs "id:42,saved", while a null id
        // logs just "saved".
        if (Objects.nonNull(id))
        {
            String idstr= id.toString();
            log.info("id:{},{}",idstr,msg);
        }else
        {
            log.info("{}",msg);
        }

        endlog();
    }
    public void info(String  id,String msg)  {
        beforelog();
        if (Objects.nonNull(id))
        {
            log.info("id:{},{}",id,msg);
        }else
        {
            log.info("{}",msg);
        }

        endlog();
    }

    public void info(String msg) {
        beforelog();
        log.info("{}",msg);
        endlog();
    }

    /**
     * Stack index 2 skips beforelog itself and the public DJLogger method, which leaves the real
     * caller. Adding another wrapper layer would record the wrong frame.
     */
    private void beforelog() {
        // Gives values such as "com.x.Foo.bar" for method and "#57" for lineNumber.
        String method=new Exception().getStackTrace()[2].getClassName()+"."+new Exception().getStackTrace()[2].getMethodName();
        MDC.put("method", method);
        MDC.put("lineNumber", "#"+new Exception().getStackTrace()[2].getLineNumber());
    }

    private void endlog() {
        // The MDC is per thread, so removing the keys stops one call's caller info from showing up
        // on later log lines from the same thread.
        MDC.remove("method");
        MDC.remove("lineNumber");
    }

    public void warn(Exception e,String msg) {
        beforelog();
        log.warn("{},msg:{}",e.getMessage(),msg);
        endlog();
    }

    public void error(Exception e, String msg) {
        beforelog();
        log.error("{},msg:{}",e.getMessage(),msg);
        endlog();
    }

    public void error(Throwable e, String msg) {
        beforelog();
        log.error("{},msg:{}",e.getMessage(),msg);
        endlog();
    }

    public void warn(Exception e){
        beforelog();
        log.warn(e.getMessage());
        endlog();
    }

    public void error(Exception e) {
        beforelog();
        log.error(e.getMessage());
        endlog();
    }
}
