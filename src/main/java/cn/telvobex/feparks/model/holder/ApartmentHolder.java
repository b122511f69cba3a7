/*
 * Wraps one ApartmentVO, set once in the constructor and read through getApartment.
 */
package cn.telvobex.feparks.model.holder;

import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;

public class ApartmentHolder {
    ApartmentVO apartment;

    public ApartmentHolder(ApartmentVO apartment) {
        this.apartment = apartment;
    }

    public ApartmentVO getApartment() {
        return apartment;
    }
}
