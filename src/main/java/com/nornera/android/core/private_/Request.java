/*
 * Describes an HTTP request as a method code and a URL, with static factories per method. The URL
 * can be filled with String.format through format, so "/items/%s" with 42 becomes "/items/42", and
 * build rewrites it through a lazily created UrlBuilder.
 */
package com.nornera.android.core.private_;

public final class Request {

    public static final int TYPE_GET = 0;
    public static final int TYPE_POST = 1;
    public static final int TYPE_PUT = 2;
    public static final int TYPE_DELETE = 3;

    public final int type;
    public String url;

    public UrlBuilder urlBuilder;

    public Request(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public static Request get(String url) {
        return new Request(TYPE_GET, url);
    }

    public static Request post(String url) {
        return new Request(TYPE_POST, url);
    }

    public static Request put(String url) {
        return new Request(TYPE_PUT, url);
    }

    public static Request delete(String url) {
        return new Request(TYPE_DELETE, url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Created from the URL at first use and then kept, so later changes to url do not reach it.
     */
    private UrlBuilder getUrlBuilder() {
        if (urlBuilder == null) {
            urlBuilder = new UrlBuilder(url);
        }
        return urlBuilder;
    }

    public String getMethod() {
        switch (type) {
            case TYPE_POST:
                return HttpHeaders.POST;
            case TYPE_PUT:
                return HttpHeaders.PUT;
            case TYPE_DELETE:
                return HttpHeaders.DELETE;
            // Any unknown type code is sent as GET.
            default:
                return HttpHeaders.GET;
        }
    }

    public String getUrl() {
        return url;
    }

    public Request build() {
        url = getUrlBuilder().toString();
        return this;
    }

    public Request format(Object... args) {
        url = String.format(url, args);
        return this;
    }

    /**
     * Copies the method and URL but not the cached UrlBuilder.
     */
    public Request(Request request) {
        this.type = request.type;
        this.url = request.url;
    }
}
