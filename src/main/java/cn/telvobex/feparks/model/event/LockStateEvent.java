package cn.telvobex.feparks.model.event;

public class LockStateEvent {
}
