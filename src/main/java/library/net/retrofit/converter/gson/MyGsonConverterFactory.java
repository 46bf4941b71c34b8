/*
 * Plugs Gson into Retrofit in both directions. For a request body type, a lambda writes the value
 * through Gson's adapter for that type into an in-memory okio buffer and sends the bytes as UTF-8
 * JSON. For a response type, the same Gson instance and the adapter for that type are passed to
 * CustomGsonResponseConverter. The factory can only be built through the create methods, which
 * refuse a null Gson.
 */
package library.net.retrofit.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter factory: request bodies are written as JSON, responses go through
 * CustomGsonResponseConverter (code envelope check, token and server errors).
 */
public class MyGsonConverterFactory extends Converter.Factory {

    /**
     * The content type set on every request body built below; it is parsed once because the value
     * never changes.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        // Fails while Retrofit is being set up, instead of at the first conversion, where the null
        // Gson would first be used.
        if (gson == null) throw new NullPointerException("gson == null");
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up when the converter is built, not on each conversion, and is
        // then held by that converter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Unchecked cast: Gson returns TypeAdapter<?>, and Retrofit passes this converter only
        // values of the declared parameter type, so the cast holds for those values.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter also closes and flushes the OutputStreamWriter into the
            // buffer. If the buffer were read before this, the body could be missing the
            // characters still held in the writer.
            jsonWriter.close();
            // readByteString drains the whole buffer, so the body is a fixed byte string with a
            // known length.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
