package cn.telvobex.feparks.model.holder;

public class UserInfoRefreshEvent {
}
