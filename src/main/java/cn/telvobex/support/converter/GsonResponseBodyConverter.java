package cn.telvobex.support.converter;

import a.ac;

import com.a.a.f;
import com.a.a.v;

import java.io.IOException;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ac,T> {
    private final f gson;
    private final v<T> adapter;

    GsonResponseBodyConverter(f gson, v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromBody(ac value) throws IOException {
        com.a.a.d.a_2 jsonReader = gson.a(value.charStream());
        try {
            return adapter.b(jsonReader);
        } finally {
            value.close();
        }
    }

    @Override
    public T convert(ac ac) throws IOException {
        return fromBody(ac);
    }
}
