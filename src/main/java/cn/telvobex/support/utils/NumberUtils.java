package cn.telvobex.support.utils;

public class NumberUtils {

    /**
     * The largest value, rounded up, so no value exceeds it; 0 for no values.
     */
    public static int getMaxValue(double[] values) {
        double max = 0;
        for (double value : values) {
            max = Math.max(max, value);
        }
        return (int) Math.ceil(max);
    }
}
