package cn.telvobex.support.converter;

import a.aa;
import a.ac;

import com.a.a.f;
import com.a.a.v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit's request and response body converters, both built from the instance given to
 * create or a new default one.
 */
public class GsonConverterFactory2 extends Converter.Factory {

    public static GsonConverterFactory2 create() {
        return create(new f());
    }
    public static GsonConverterFactory2 create(f gson) {
        return new GsonConverterFactory2(gson);
    }

    private final f gson;

    private GsonConverterFactory2(f gson) {
        // Rejects null at construction instead of failing on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override public Converter<?, aa> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        v<?> adapter = gson.a(com.a.a.c.a_2.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override public Converter<ac, ?> responseBodyConverter(Type type,
            Annotation[] annotations, Retrofit retrofit) {
        v<?> adapter = gson.a(com.a.a.c.a_2.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
