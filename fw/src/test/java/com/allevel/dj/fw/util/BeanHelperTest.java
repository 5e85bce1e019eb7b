/*
 * Checks BeanHelper's reflective access on Member: setProperty uses a setter taking the value's
 * class or its primitive, getProperty needs a getter, and getPropertyNames keeps fields declared
 * only private.
 */
package com.allevel.dj.fw.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BeanHelperTest {

	/**
	 * Besides the plain private name, age and level, the fields cover the modifier mixes
	 * getPropertyNames must skip: public static final, private static, private final and
	 * protected.
	 */
	public static class Member {
		public static final String KIND = "member";
		private static int created;
		private final String id = "1";
		private String name;
		private Integer age;
		private int level;
		protected String note;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}

		public void setLevel(int level) {
			this.level = level;
		}
	}

	public static class NoFields {
	}

	@Test
	public void propertiesAreSetThroughASetterOfTheValuesTypeOrItsPrimitive() {
		Member member = (Member) BeanHelper.getInstance(Member.class);
		BeanHelper.setProperty(member, "name", "张三");
		BeanHelper.setProperty(member, "age", 30);
		assertEquals("张三", BeanHelper.getProperty(member, "name"));
		assertEquals(30, BeanHelper.getProperty(member, "age"));
		// level has only setLevel(int), reached through the primitive type of the boxed value 3.
		BeanHelper.setProperty(member, "level", 3);
		assertEquals(3, member.level);
		try {
			BeanHelper.getProperty(member, "level");
			fail("no getter");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void onlyFieldsThatAreJustPrivateAreListed() {
		assertArrayEquals(new String[] { "name", "age", "level" }, BeanHelper.getPropertyNames(new Member()));
		// A class with no fields gives null, not an empty array.
		assertNull(BeanHelper.getPropertyNames(new NoFields()));
	}
}
