package cn.telvobex.support.http.base;

/**
 * Base of the requests sent as a form POST to a path of their own. RequestHelper sends every field
 * the subclass declares, plus pageNumber and searchKey when set: to {base}{url}, or, when
 * isWithHttps, to {secureBase}/pay/{url}.
 */
public class Request4RESTful extends Request {
    protected String url;
    /** Pay-channel requests leave this as it is; the others set it to false. */
    protected boolean isWithHttps = true;
    private String searchKey;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isWithHttps() {
        return this.isWithHttps;
    }

    public String getSearchKey() {
        return this.searchKey;
    }
}
