/*
 * Checks the BeanUtils copy helpers. copy and copyList hand property values over by reference,
 * while deepCopy gives the target its own copies of them. Both skip a property whose type differs
 * between source and target. Draft is the source, Published is a subclass with the same
 * properties, and Summary declares version as a String.
 */
package com.allevel.dj.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BeanUtilsTest {

    public static class Draft {
        private List<String> tags;
        private Integer version;

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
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
     * Adds nothing, so it has exactly the properties of Draft while being a different class.
     */
    public static class Published extends Draft {
    }

    public static class Summary {
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    @Test
    public void deepCopyClonesValuesWhereCopySharesThem() {
        Draft draft = new Draft();
        // A mutable ArrayList, so the identity checks below can tell a cloned list from the
        // original instance.
        draft.setTags(new ArrayList<>(Arrays.asList("通知", "党建")));
        draft.setVersion(3);

        Published deep = BeanUtils.deepCopy(draft, Published.class);
        assertEquals(draft.getTags(), deep.getTags());
        // The contents are equal but the instance differs, so deepCopy does not reuse the source
        // list.
        assertNotSame(draft.getTags(), deep.getTags());
        assertEquals(Integer.valueOf(3), deep.getVersion());
        // copy, by contrast, hands the very same list instance to the target.
        assertSame(draft.getTags(), BeanUtils.copy(draft, Published.class).getTags());

        List<Published> list = BeanUtils.copyList(Arrays.asList(draft, draft), Published.class);
        assertEquals(2, list.size());
        assertSame(draft.getTags(), list.get(1).getTags());
        // A null source list gives an empty list rather than null.
        assertTrue(BeanUtils.copyList(null, Published.class).isEmpty());
    }

    @Test
    public void aPropertyOfAnotherTypeIsNotCopied() {
        Draft draft = new Draft();
        draft.setVersion(3);
        // The Integer version is not converted into the String version by either helper, so it
        // stays null.
        assertNull(BeanUtils.copy(draft, Summary.class).getVersion());
        assertNull(BeanUtils.deepCopy(draft, Summary.class).getVersion());
    }

    @Test(expected = RuntimeException.class)
    public void aValueThatCannotBeSerializedFailsTheDeepCopy() {
        Draft draft = new Draft();
        // A raw cast puts a plain Object, which does not implement Serializable, into the list;
        // the deep copy is expected to fail with a RuntimeException.
        draft.setTags((List) Collections.singletonList(new Object()));
        BeanUtils.deepCopy(draft, Published.class);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aClassIsNotCopiedOntoItself() {
        // Two instances of the same class are expected to be refused with
        // IllegalArgumentException.
        BeanUtils.copy(new Draft(), new Draft());
    }
}
