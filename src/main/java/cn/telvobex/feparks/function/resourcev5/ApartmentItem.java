/*
 * Wraps an ApartmentVO as a FlexibleAdapter list item whose subclasses supply the view holder.
 * Equality, hashing and the text form all come from the apartment's id and name, so two items
 * built from different ApartmentVO objects with the same id count as one item.
 */
package cn.telvobex.feparks.function.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;

public abstract class ApartmentItem<VH extends eu.davidea.viewholders.FlexibleViewHolder> extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<VH> {

    protected ApartmentVO apartment;

    public ApartmentItem(ApartmentVO apartment) {
        this.apartment = apartment;
    }

    public ApartmentVO getApartment() {
        return apartment;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ApartmentItem) {
            ApartmentItem inItem = (ApartmentItem) inObject;
            // Items are equal when their apartments share the same id.
            return this.apartment.getId().equals(inItem.apartment.getId());
        }
        return false;
    }

    /**
     * Hashes the same id that equals compares, so equal items share a hash; a null apartment or id
     * throws NullPointerException here and in equals.
     */
    @Override
    public int hashCode() {
        return this.apartment.getId().hashCode();
    }

    @Override
    public String toString() {
        return "id=" + apartment.getId() +
                ", title=" + apartment.getName();
    }

}
