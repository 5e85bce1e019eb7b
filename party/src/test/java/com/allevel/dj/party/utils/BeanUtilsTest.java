/*
 * Exercises BeanUtils with small beans. A property whose types differ is left null by both copy
 * and deepCopy, while a list of the same type is carried over. A deep copy fails when a property
 * value cannot be serialized.
 */
package com.allevel.dj.party.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BeanUtilsTest {

  public static class Draft {
    private List<Object> tags;
    private Integer version;

    public List<Object> getTags() {
      return tags;
    }

    public void setTags(List<Object> tags) {
      this.tags = tags;
    }

    public Integer getVersion() {
      return version;
    }

    public void setVersion(Integer version) {
      this.version = version;
    }
  }

  /**
   * Adds nothing, so Draft copies into it with equal property types while passing the
   * different-class check in getCopier.
   */
  public static class Published extends Draft {
  }

  public static class Summary {
    private String version;
    private List<Object> tags;

    public String getVersion() {
      return version;
    }

    public void setVersion(String version) {
      this.version = version;
    }

    public List<Object> getTags() {
      return tags;
    }

    public void setTags(List<Object> tags) {
      this.tags = tags;
    }
  }

  @Test
  public void aPropertyOfAnotherTypeIsNotCopied() {
    Draft draft = new Draft();
    draft.setVersion(3);
    draft.setTags(Collections.singletonList("通知"));
    Summary summary = BeanUtils.copy(draft, Summary.class);
    // Integer 3 is not assignable to Summary's String setter, so the converter yields null.
    assertNull(summary.getVersion());
    assertEquals(draft.getTags(), summary.getTags());
    // deepConverter checks assignability before cloning, so the mismatched version is dropped
    // without any serialization.
    assertNull(BeanUtils.deepCopy(draft, Summary.class).getVersion());
  }

  @Test(expected = RuntimeException.class)
  public void aValueThatCannotBeSerializedFailsTheDeepCopy() {
    Draft draft = new Draft();
    // The singleton list can be serialized but its plain Object element cannot, so _deepClone
    // throws.
    draft.setTags(Collections.singletonList(new Object()));
    BeanUtils.deepCopy(draft, Published.class);
  }
}
