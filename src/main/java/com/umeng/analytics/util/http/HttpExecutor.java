package com.umeng.analytics.util.http;

import cn.yq.days.http.ja.HttpMethod;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP calls outside the app's API client: builds a request from a url, method, parameters
 * and headers, runs it, and reads the body.
 */
public final class HttpExecutor {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpExecutor() {
    }

    /**
     * GET and DELETE put the parameters in the query string; POST and PUT send them as a form.
     */
    public static Request buildRequest(String url, HttpMethod method, Map<String, String> params,
                                       Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        if (method == HttpMethod.POST || method == HttpMethod.PUT) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            RequestBody body = form.build();
            builder.url(url).method(method.name(), body);
        } else {
            HttpUrl parsed = HttpUrl.get(url);
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            builder.url(urlBuilder.build()).method(method == null ? "GET" : method.name(), null);
        }
        return builder.build();
    }

    /**
     * Runs the request. Without a type the open response is returned (the caller reads and closes
     * it); with one, the body is read as that type.
     */
    public static Object execute(Request request, Type type) throws IOException {
        Response response = CLIENT.newCall(request).execute();
        if (type == null) {
            return response;
        }
        return parse(response, type);
    }

    /**
     * Reads a response body as the given type: String gives the text as sent, any other type is
     * read from JSON.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(Object result, Type type) throws IOException {
        if (!(result instanceof Response)) {
            return (T) result;
        }
        try (Response response = (Response) result) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (type == String.class) {
                return (T) text;
            }
            return new Gson().fromJson(text, type);
        }
    }
}
