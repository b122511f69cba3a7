package cn.telvobex.support.http.base;

/**
 * Base of the namespace requests. RequestHelper.postJson posts the whole object, turned into JSON by
 * Gson, as the form field "json" to {base}/mobile; the namespace tells the server which operation
 * it is. Fields left null are not sent.
 */
public class Request {
    private String namespace;
    private String pageNumber;

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
