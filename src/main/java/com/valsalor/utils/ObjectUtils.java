/*
 * Null-aware comparison and equality, plus conversions between boxed and primitive int and long
 * arrays.
 */
package com.valsalor.utils;

public class ObjectUtils {
    /**
     * Null sorts before any value and two nulls are equal; otherwise foo must implement Comparable
     * or the cast throws ClassCastException.
     */
    public static <V> int compare(V foo, V bar) {
        if (foo == null) {
            return (bar == null) ? 0 : -1;
        } else if (bar == null) {
            return 1;
        }
        @SuppressWarnings("unchecked")
        Comparable<V> comparableFoo = (Comparable<V>) foo;
        return comparableFoo.compareTo(bar);
    }

    public static boolean isEquals(Object foo, Object bar) {
        // The same reference, including both null, counts as equal before equals is consulted.
        return foo == bar || (foo == null ? bar == null : foo.equals(bar));
    }

    public static int[] transformIntArray(Integer[] ints) {
        int[] result = new int[ints.length];
        for (int i = 0; i < ints.length; i++) {
            // Unboxing a null element throws NullPointerException, so the input must hold no
            // nulls.
            result[i] = ints[i].intValue();
        }
        return result;
    }

    public static Integer[] transformIntArray(int[] ints) {
        Integer[] result = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            // Integer.valueOf may reuse cached boxes for small values.
            result[i] = Integer.valueOf(ints[i]);
        }
        return result;
    }

    public static long[] transformLongArray(Long[] longs) {
        long[] result = new long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            result[i] = longs[i].longValue();
        }
        return result;
    }

    public static Long[] transformLongArray(long[] longs) {
        Long[] result = new Long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            result[i] = Long.valueOf(longs[i]);
        }
        return result;
    }
}
