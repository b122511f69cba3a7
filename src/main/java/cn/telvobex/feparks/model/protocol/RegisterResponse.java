package cn.telvobex.feparks.model.protocol;

/**
 * Registration answers with the same fields as a login, so it is posted on as a
 * LoginResponseHolder.
 */
public class RegisterResponse extends LoginResponse {
}
