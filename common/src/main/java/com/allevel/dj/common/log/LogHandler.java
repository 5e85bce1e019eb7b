/*
 * Factory that returns a new DJLogger named after the given class on each call.
 */
package com.allevel.dj.common.log;

public class LogHandler {
    public static DJLogger getLogger(Class cls){
        return new DJLogger(cls);
    }
}
