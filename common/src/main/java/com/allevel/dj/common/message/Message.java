/*
 * Looks up the text for a ReturnType's message key in Spring's MessageSource, using the current
 * locale, and also registers a SpringUtil bean.
 */
package com.allevel.dj.common.message;

import com.allevel.dj.common.enums.ReturnType;
import com.allevel.dj.common.utils.SpringUtil;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

@Component
public class Message {

   /**
    * <p>获取资源文件对象并注入</p>
    */
   @Autowired
    private  MessageSource messageSource;

    @Bean
    public SpringUtil getSpringUtil() {
       return new SpringUtil();
    }

    private Locale getLocale() {
        // Uses the locale that LocaleContextHolder has bound to the current thread, and falls back
        // to the JVM default only when that is null.
        return LocaleContextHolder.getLocale()!=null ? LocaleContextHolder.getLocale() : Locale.getDefault();
    }

    public String getMessage(ReturnType re){
        if(re==null){
            // A null type returns a fixed fallback text instead of doing a lookup.
            return "无法获取消息";
        }
        return messageSource.getMessage(re.getMsgKey(), null, getLocale());
    }

}
