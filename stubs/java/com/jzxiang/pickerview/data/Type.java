// Stand-in for jzxiang pickerview's Type (library not served by any registry): which fields the
// TimePickerDialog offers.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH
}
