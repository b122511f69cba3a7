/*
 * An empty type whose instances hold no data and expose no methods.
 */
package cn.telvobex.feparks.model.event;

public class LogoutEvent {
}
