/*
 * Request verbs a caller can choose for an HTTP data request.
 */
package cn.yq.days.http.ja;

/**
 * 数据请求方式
 */
public enum HttpMethod {

    POST,
    GET,
    PUT,
    DELETE
}
