package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class ExpertDetailResponse extends Response {
}
