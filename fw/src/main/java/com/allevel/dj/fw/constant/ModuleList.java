package com.allevel.dj.fw.constant;

/**
 * @Title: ModuleList.java
 */
public class ModuleList {
	
}
