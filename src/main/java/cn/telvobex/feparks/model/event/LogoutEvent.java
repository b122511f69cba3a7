package cn.telvobex.feparks.model.event;

public class LogoutEvent {
}
