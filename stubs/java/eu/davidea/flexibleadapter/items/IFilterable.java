// Stand-in for FlexibleAdapter's IFilterable (the served 5.x is AndroidX-only).
package eu.davidea.flexibleadapter.items;

public interface IFilterable<F> {
    boolean filter(F constraint);
}
