package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.holder.LoginResponseHolder;
import cn.telvobex.support.http.base.Response;

/**
 * Registration answers with the same fields as a login, so it is posted on as a LoginResponseHolder.
 */
public class RegisterResponse extends LoginResponse {
}
