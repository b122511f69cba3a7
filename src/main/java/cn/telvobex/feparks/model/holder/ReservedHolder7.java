package cn.telvobex.feparks.model.holder;

public class ReservedHolder7 {
}
