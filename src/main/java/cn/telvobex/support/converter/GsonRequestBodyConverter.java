package cn.telvobex.support.converter;

import a.aa;
import a.u;

import com.a.a.f;
import com.a.a.v;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, aa> {
    /**
     * The content type is form-urlencoded while the payload after "json=" is the serialized value.
     */
    private static final u MEDIA_TYPE = u.a("application/x-www-form-urlencoded");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final f gson;
    private final v<T> adapter;

    GsonRequestBodyConverter(f gson, v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // writes the value as a form field: json=<serialized value>
    public aa toBody(T value) throws IOException {
        b.c_2 buffer = new b.c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.c(), UTF_8);
        // The prefix is written straight into the buffer before the writer emits anything, so it
        // always comes first.
        buffer.b("json=".getBytes());
        com.a.a.d.c_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // Must run before the buffer is read; characters still held by the writers would otherwise
        // be missing from the body.
        jsonWriter.close();
        return aa.create(MEDIA_TYPE, buffer.n());
    }


    @Override
    public aa convert(T value) throws IOException {
        return toBody(value);
    }
}
