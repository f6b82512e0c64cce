/*
 * Holds the integer ids 0 and 1 that name data-binding properties.
 */
package com.cn.tordeto;

public class BR {
    public static final int _all = 0;

    public static final int tk = 1;
}
