/*
 * Adds nothing to Response; it only gives this result a type of its own.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Response;

public class TicketChangesPayResponse extends Response {
}
