/*
 * A Retrofit converter factory that writes request bodies and parses response bodies with the
 * given Gson. It returns a converter for every type, so Retrofit never asks a factory added after
 * it; register it last.
 */
package com.brimelio.homeinsurance.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for Retrofit that reads an empty response body as null instead of failing.
 */
public class CustomJsonConverter extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private CustomJsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static CustomJsonConverter create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new CustomJsonConverter(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // The whole body is read into memory before parsing so that an empty or blank body
                // can be spotted: "" or " \n" gives null instead of a parse error.
                String json = body.string();
                return json.trim().isEmpty() ? null : adapter.fromJson(json);
            } finally {
                // Closed even when parsing throws, which releases the connection.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        // Each value is written to a JSON string and sent with the UTF-8 JSON media type.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
    }
}
