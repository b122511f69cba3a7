/*
 * Empty class whose instances differ only by identity, never by content.
 */
package cn.telvobex.feparks.model.holder;

public class CloseGoodsDetailEvent {
}
