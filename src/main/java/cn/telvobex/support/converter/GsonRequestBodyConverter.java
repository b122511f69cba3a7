/*
 * Converts a value into a form-urlencoded request body with a single field, json, whose value is
 * the percent-encoded Gson serialization of the value.
 */
package cn.telvobex.support.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The content type is form-urlencoded and the payload after "json=" is the form-encoded serialized value.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // writes the value as a form field: json=<serialized value>
    public RequestBody toBody(T value) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        okio.Buffer jsonBuffer = new okio.Buffer();
        // Gson writes into a separate buffer so the whole serialized text can be URL-encoded at
        // once before it is appended after the field name.
        OutputStreamWriter writer = new OutputStreamWriter(jsonBuffer.outputStream(), UTF_8);
        buffer.write("json=".getBytes());
        com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter; without it, characters still held
        // in the writer would be missing from jsonBuffer.
        jsonWriter.close();
        // URLEncoder turns {"a":1} into %7B%22a%22%3A1%7D and spaces into plus signs, so the
        // server sees json=%7B%22a%22%3A1%7D.
        buffer.writeUtf8(URLEncoder.encode(jsonBuffer.readUtf8(), "UTF-8"));
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }


    @Override
    public RequestBody convert(T value) throws IOException {
        return toBody(value);
    }
}
