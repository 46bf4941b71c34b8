package library.net.retrofit.util;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.common.util.GsonUtils;
import library.net.retrofit.callback.IRxCallback;
import library.net.retrofit.request.RxProgressRequestBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns request beans and files into Retrofit parts: a bean's non-null fields become form parts
 * or query/field maps, files become multipart "file" parts.
 */
public class ReduceObject {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * Each non-null field of the bean (and of its superclasses) as a text part, for @PartMap.
     */
    public static Map<String, RequestBody> refrect(Object object) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : refrectMap(object).entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(TEXT, entry.getValue()));
        }
        return parts;
    }

    /**
     * Each non-null field of the bean (and of its superclasses) as text, for @FieldMap/@QueryMap.
     */
    public static Map<String, String> refrectMap(Object object) {
        Map<String, String> map = new HashMap<>();
        for (Class<?> cls = object.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(object);
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * A JSON body: text is sent as it is, any other object as its JSON.
     */
    public static RequestBody jsonRequestBody(Object data) {
        return RequestBody.create(JSON, data instanceof String ? (String) data : GsonUtils.gsonToString(data));
    }

    public static RequestBody jsonRequestCTBody(String contentType, String data) {
        return RequestBody.create(MediaType.parse(contentType), data);
    }

    public static MultipartBody.Part fileToMultipartBodyPartsSingle(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(STREAM, file));
    }

    public static MultipartBody.Part[] filesToMultipartBodyPartsArray(List<File> files) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            parts[i] = fileToMultipartBodyPartsSingle(files.get(i));
        }
        return parts;
    }

    /**
     * As filesToMultipartBodyPartsArray; each file's upload progress reaches the listener with the
     * file's index as tag.
     */
    public static MultipartBody.Part[] filesToMultipartBodyPartsArrayProgress(List<File> files, IRxCallback listener) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RxProgressRequestBody body = new RxProgressRequestBody(RequestBody.create(STREAM, file), listener);
            body.setCount(i);
            parts[i] = MultipartBody.Part.createFormData("file", file.getName(), body);
        }
        return parts;
    }
}
