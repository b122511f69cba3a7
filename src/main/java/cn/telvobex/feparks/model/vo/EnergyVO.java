/*
 * A named series of monthly readings: value holds ValueVO entries, each pairing a month string
 * with a float amount.
 */
package cn.telvobex.feparks.model.vo;

import java.util.List;

public class EnergyVO {
    private List<EnergyVO.ValueVO> value;
    private String name;

    public String getName() {
        return name;
    }

    public List<EnergyVO.ValueVO> getValue() {
        return value;
    }

    /**
     * data is a primitive float, so it reads 0.0 when unset rather than null.
     */
    public static class ValueVO {
        private float data;
        private String month;

        public float getData() {
            return data;
        }

        public String getMonth() {
            return month;
        }
    }
}
