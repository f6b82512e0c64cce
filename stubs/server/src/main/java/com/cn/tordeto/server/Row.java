// Stand-in for the app's PHP backend: one row of a table (or of the reference data), a plain
// name -> value map as the PHP code would get from its database.
package com.cn.tordeto.server;

import java.util.LinkedHashMap;

final class Row extends LinkedHashMap<String, Object> {

    /** The value as text: "" when absent, whole numbers without ".0". */
    String s(String key) {
        Object v = get(key);
        if (v == null) {
            return "";
        }
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }

    /** The value as a number: 0 when absent or not a number. */
    long l(String key) {
        try {
            return (long) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int i(String key) {
        return (int) l(key);
    }

    Row set(String key, Object value) {
        put(key, value);
        return this;
    }
}
