/*
 * Argument checks built on Guava Preconditions and Optional that throw IllegalArgumentException or
 * an exception supplied by the caller; checkCollectionEmpty only reports a result.
 */
package com.allevel.dj.party.utils;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Supplier;

public class Validator {

  private Validator() {
  }

  private static final int _minimum_page_no = 1;
  private static final int _minimum_page_size = 0;
  private static final int _maximum_page_size = 100;

  /**
   * Page numbers start at 1 and the page size may run from 0 to 100 inclusive, so pageNo 0 or
   * pageSize 101 throws IllegalArgumentException.
   */
  public static void checkPageParams(int pageNo, int pageSize)  {
    checkArgument(pageNo >= _minimum_page_no,
        "the page number must be great than or equal to one.");
    checkArgument(pageSize >= _minimum_page_size && pageSize <= _maximum_page_size,
        "the page size must be great than or equal to zero and less than or equal to one hundred.");
  }

  public static void checkArgument(boolean expression, String errorMsg) {
    Preconditions.checkArgument(expression, errorMsg);
  }

  public static <T> void checkNotNull(T t, Supplier<? extends RuntimeException> exSupplier) {
    // Throws the supplier's exception only when t is null; otherwise it returns without effect.
    Optional.ofNullable(t).orElseThrow(exSupplier);
  }

  public static <T> boolean checkCollectionEmpty(Collection<T> collection) {
    return (collection == null || collection.isEmpty());
  }

}
