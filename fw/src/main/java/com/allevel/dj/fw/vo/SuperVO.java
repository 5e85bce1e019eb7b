/*
 * Empty base type for value objects, marked as an XML root.
 */
package com.allevel.dj.fw.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SuperVO{

}
