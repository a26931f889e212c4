// Stand-in for the xUtils HTTP library: request methods.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod { POST }
}
