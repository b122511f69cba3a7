/*
 * Single-method listener that receives the clicked item of type T.
 */
package cn.telvobex.support.callback;

public interface ClickCallback<T> {
    void onClick(T data);
}
