package com.allevel.dj.fw.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Title: ConfigFactory.java
 */
public class ConfigFactory{

	private static Map<String,ConfigHandler> map=new ConcurrentHashMap<String,ConfigHandler>();
	
	/**
	 * 根据模块名称获取配置对象
	 */
	public static ConfigHandler getConfigHandler(String moduleName) {
		if(map.containsKey(moduleName)){
			return map.get(moduleName);
		}else{
			ConfigHandler cfg=null;
			synchronized (map) {
				// Checked again here: another thread may have made this module's handler meanwhile.
				cfg = map.get(moduleName);
				if (cfg == null) {
					cfg = new ConfigHandler(moduleName);
					map.put(moduleName, cfg);
				}
			}
			return cfg;
		}
	}

}
