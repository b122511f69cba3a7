/*
 * An empty class with no fields or methods.
 */
package cn.telvobex.feparks.model.vo;

public class ChannelPraise {
}
