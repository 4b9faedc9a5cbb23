/*
 * Compares two Comparables with null ordered before any non-null value; the package's ordering
 * classes inherit this static helper.
 */
package comparison;

abstract class NullSafeComparison {


  // Orders null before any non-null value.
  @SuppressWarnings("unchecked")
  public static int compareNullsFirst(Comparable left, Comparable right) {
    int result;
    // The identity check runs first, so two nulls or the same instance give 0 without calling
    // compareTo.
    if (left == right) {
      result = 0;
    }

    else if (left == null) {
      result = -1;
    }

    else if (right == null) {
      result = 1;
    }

    else {
      result = left.compareTo(right);
    }

    return result;
  }

}
